/*
 * Holds only named static integer arrays and has no methods. Within every array the values appear
 * in ascending order, and many values recur across arrays, so an identical number in two tables is
 * deliberate rather than a duplicate to remove. Each array reference is final, but its elements
 * are not, so a write to any slot changes the table for every reader.
 */
package app.ui.styleable;

public abstract class StyleableIds {
    
    /**
     * Nine entries. Its first value, 16842964, also opens cardAttrs.
     */
    public static final int[] themeAttrs = 
        new int[]{
            16842964, 16843919, 16844096, 2130903491, 2130903519, 2130903773, 2130903774,
            2130903775, 2130904094
        };
    
    public static final int[] progressAttrs = 
        new int[]{
            2130903769, 2130903770, 2130903771
        };
    /**
     * Twenty-seven entries; an element's meaning to a reader is tied to its index, so inserting a
     * value shifts every later position.
     */
    public static final int[] toolbarAttrs = 
        new int[]{
            2130903103, 2130903115, 2130903125, 2130903126, 2130903127, 2130903128, 2130903129,
            2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137,
            2130903138, 2130903139, 2130903140, 2130903141, 2130903625, 2130903626, 2130903697,
            2130903853, 2130903857, 2130903932, 2130903934, 2130904314, 2130904315
        };
    
    /**
     * Shares its first five entries with fontAttrs in the same order, and also contains 2130904027
     * and 2130904035, the pair that forms navigationAttrs.
     */
    public static final int[] textAppearanceAttrs = 
        new int[]{
            16843039, 16843040, 16843840, 2130903123, 2130903148, 2130903149, 2130903150,
            2130903151, 2130903152, 2130903154, 2130903155, 2130903156, 2130903157, 2130903603,
            2130903800, 2130903801, 2130903802, 2130903945, 2130903947, 2130903948, 2130903952,
            2130904027, 2130904035, 2130904039
        };
    
    public static final int[] chipAttrs = 
        new int[]{
            2130903206, 2130903207, 2130903208, 2130903209, 2130903210, 2130903211, 2130903212,
            2130903213, 2130903214, 2130903215, 2130903216
        };
    
    /**
     * Forty-two entries, the second largest table here. It holds 16842901 and 16842904, which also
     * appear in inputAttrs.
     */
    public static final int[] viewAttrs = 
        new int[]{
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903225,
            2130903226, 2130903230, 2130903231, 2130903234, 2130903235, 2130903236, 2130903238,
            2130903239, 2130903240, 2130903241, 2130903242, 2130903243, 2130903244, 2130903249,
            2130903250, 2130903251, 2130903253, 2130903268, 2130903269, 2130903270, 2130903271,
            2130903272, 2130903273, 2130903274, 2130903507, 2130903615, 2130903629, 2130903633,
            2130904007, 2130904027, 2130904035, 2130904045, 2130904196, 2130904211
        };
    
    public static final int[] menuAttrs = 
        new int[]{
            2130903264, 2130903267
        };
    
    public static final int[] bottomSheetAttrs = 
        new int[]{
            2130903265, 2130903831, 2130904025
        };
    
    /**
     * singleCheckAttrs is exactly this array's first element on its own.
     */
    public static final int[] checkableAttrs = 
        new int[]{
            2130903146, 2130903147
        };
    
    public static final int[] singleCheckAttrs = 
        new int[]{
            2130903146
        };
    
    public static final int[] sliderAttrs = 
        new int[]{
            16843017, 16843264, 2130903600
        };
    
    public static final int[] scrollAttrs = 
        new int[]{
            16843296, 16843916, 2130903483, 2130904052, 2130904053, 2130904054, 2130904055
        };
    
    
    /**
     * Its entries 16843191 through 16843194 are the same four values that open dialogAttrs.
     */
    public static final int[] cardAttrs = 
        new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903123, 2130903124,
            2130903383, 2130903491, 2130903628, 2130903630, 2130903631, 2130903632, 2130903634,
            2130903635, 2130904007, 2130904027, 2130904035, 2130904096, 2130904097, 2130904260
        };
    
    public static final int[] tabAttrs = 
        new int[]{
            16842766, 2130903223, 2130904024, 2130904058
        };
    
    public static final int[] switchAttrs = 
        new int[]{
            16843277, 2130903123, 2130903443, 2130903444, 2130903445, 2130903446, 2130903931,
            2130903992, 2130904340, 2130904341, 2130904342
        };
    
    public static final int[] dialogAttrs = 
        new int[]{
            16843191, 16843192, 16843193, 16843194, 2130903662, 2130903674, 2130903675,
            2130903682, 2130903683, 2130903688
        };
    
    /**
     * Both entries of searchAttrs, 2130903196 and 2130904312, are contained here.
     */
    public static final int[] spinnerAttrs = 
        new int[]{
            16843015, 2130903186, 2130903188, 2130903190, 2130903191, 2130903196, 2130903217,
            2130903232, 2130903508, 2130903515, 2130904312
        };
    
    public static final int[] searchAttrs = 
        new int[]{
            2130903196, 2130904312
        };
    
    public static final int[] navigationAttrs = 
        new int[]{
            2130904027, 2130904035
        };
    
    /**
     * Shares its last two entries, 16844159 and 2130903777, with snackbarAttrs; only the first
     * value differs.
     */
    public static final int[] fabAttrs = 
        new int[]{
            16843958, 16844159, 2130903777
        };
    /**
     * Its first value, 16842804, is also the first in viewAttrs and carouselAttrs.
     */
    public static final int[] snackbarAttrs = 
        new int[]{
            16842804, 16844159, 2130903777
        };
    public static final int[] expandableAttrs = 
        new int[]{
            2130903796, 2130903798, 2130903925, 2130904105, 2130904246
        };
    /**
     * Its single value, 2130903831, also appears as the middle entry of bottomSheetAttrs.
     */
    public static final int[] placeholderAttrs = 
        new int[]{
            2130903831
        };
    public static final int[] dividerAttrs = 
        new int[]{
            2130903153
        };
    /**
     * Ten consecutive-looking values with 2130903383 absent; that value appears in cardAttrs
     * instead.
     */
    public static final int[] imageAttrs = 
        new int[]{
            2130903378, 2130903379, 2130903380, 2130903381, 2130903382, 2130903384, 2130903385,
            2130903386, 2130903387, 2130903388
        };
    public static final int[] fontAttrs = 
        new int[]{
            16843039, 16843040, 16843840, 2130903123, 2130903148, 2130903377, 2130904027,
            2130904035
        };
    public static final int[] colorAttrs = 
        new int[]{
            16843039, 2130903076, 2130903096, 2130903120, 2130903123, 2130903124, 2130903491,
            2130903851, 2130904027, 2130904035
        };
    /**
     * Twenty-seven ascending values with gaps at 2130904140 and 2130904143.
     */
    public static final int[] preferenceAttrs = 
        new int[]{
            2130904118, 2130904119, 2130904120, 2130904121, 2130904122, 2130904123, 2130904124,
            2130904125, 2130904126, 2130904127, 2130904128, 2130904129, 2130904130, 2130904131,
            2130904132, 2130904133, 2130904134, 2130904135, 2130904136, 2130904137, 2130904138,
            2130904139, 2130904141, 2130904142, 2130904144, 2130904145, 2130904146
        };
    
    public static final int[] inputAttrs = 
        new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130903587, 2130903596, 2130904151, 2130904206
        };
    
    public static final int[] layoutAttrs = 
        new int[]{
            2130904201
        };
    
    /**
     * The largest table here, with seventy-four entries. It includes 16842766, which also opens
     * tabAttrs.
     */
    public static final int[] widgetAttrs = 
        new int[]{
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903169,
            2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176,
            2130903177, 2130903178, 2130903179, 2130903389, 2130903390, 2130903391, 2130903392,
            2130903393, 2130903394, 2130903430, 2130903431, 2130903497, 2130903498, 2130903499,
            2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903509, 2130903510,
            2130903511, 2130903512, 2130903513, 2130903514, 2130903516, 2130903517, 2130903520,
            2130903610, 2130903611, 2130903612, 2130903613, 2130903619, 2130903620, 2130903621,
            2130903622, 2130903956, 2130903957, 2130903958, 2130903959, 2130903960, 2130903969,
            2130903970, 2130903971, 2130903978, 2130903979, 2130903980, 2130904027, 2130904035,
            2130904077, 2130904078, 2130904079, 2130904080, 2130904081, 2130904082, 2130904083,
            2130904109, 2130904110, 2130904111
        };
    
    /**
     * Being abstract, the enclosing class cannot be instantiated, so these tables are reached only
     * through the class name.
     */
    public static final int[] carouselAttrs = 
        new int[]{
            16842804, 2130903505, 2130903506
        };
    }
