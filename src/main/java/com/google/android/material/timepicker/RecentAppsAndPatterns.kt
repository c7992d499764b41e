/*
 * Keeps a short list of recently used apps as one delimited preference string, and builds
 * decorative pattern views from a style number. seedRecentApps writes that string only while none
 * is stored, and loadRecentApps parses it back into AppEntry objects. When nothing is saved,
 * loadRecentApps first seeds the string from RunningApps and then parses what was written.
 * appendUsageApps writes records in the same format from AppContainer's usage list into a caller's
 * builder, so the writers and the parser must change together. createPattern maps a style number
 * to one of the Pattern classes and configures style 4 field by field. The enclosing abstract
 * class implements the animation start and cancel callbacks as no-ops.
 */
package com.google.android.material.timepicker

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.Base64
import android.view.View
import apps.RunningApps
import com.lw.revolutionarylauncher3.R
import java.util.HashSet
import java.util.LinkedList
import app.model.AppEntry
import pattern.*
import app.theme.AppContainer
import app.theme.Preferences
import androidx.core.view.ViewPropertyAnimatorListener
import app.ui.pattern.BaseColorView

/**
 * The suppression covers the generic cast of the usage list in appendUsageApps and the array casts
 * of preset colors in createPattern.
 */
@Suppress("UNCHECKED_CAST")
abstract class RecentAppsAndPatterns : ViewPropertyAnimatorListener {

    /**
     * Does nothing when an animation starts; a subclass may override it.
     */
    override fun onAnimationStart(animation: View?) {

    }

    /**
     * Does nothing when an animation is cancelled, so a cancelled animation gets no cleanup from
     * this class.
     */
    override fun onAnimationCancel(animation: View?) {

    }



    companion object {

        // Saves up to 8 icon entries as "base64(label)##component##user//".
        @JvmStatic
        fun seedRecentApps(apps : List<AppEntry>, prefs : Preferences) {
            // Seeding is skipped whenever prefs.recentApps is non-null, so calling this again once
            // a value exists does not replace it.
            if (prefs.recentApps == null) {
                val myList = StringBuilder()
                var size = 0
                var i = 0
                // size counts records written, not entries scanned, so skipped entries do not use
                // up the limit; the loop ends at the end of apps or after the eighth record.
                while (i < apps.size && size < 8) {
                    val app = apps[i]
                    // app.type!! throws if type is null. activityName, packageName and label must
                    // each be non-null and keep at least one character above ' ' after trimming.
                    // Entries failing any check, or whose type is not "ICON", are skipped.
                    if (app.type!! == "ICON"
                            && app.activityName != null && !app.activityName!!.isEmpty() && app.activityName!!.trim { it <= ' ' } != ""
                            && app.packageName != null && !app.packageName!!.isEmpty() && app.packageName!!.trim { it <= ' ' } != ""
                            && app.label != null && !app.label!!.isEmpty() && app.label!!.trim { it <= ' ' } != "") {

                        // The label bytes use the platform default charset, and Base64.DEFAULT
                        // line-wraps its output and ends it with a newline; the matching decode in
                        // loadRecentApps accepts that form.
                        val buff = Base64.encode(app.label!!.toByteArray(), Base64.DEFAULT)
                        val componet = app.packageName!!
                        val user = app.activityName!!
                        // componet holds packageName and user holds activityName, which
                        // loadRecentApps reads back as item[1] and item[2]; two qualifying apps
                        // give "L1##p1##a1//L2##p2##a2//" with L1 and L2 encoded.
                        myList.append(String(buff)).append("##").append(componet).append("##").append(user).append("//")
                        size++
                    }

                    i++
                }
                // Written even when no entry qualified, in which case the stored value is the
                // empty string.
                prefs.setString(R.string.pref_key__recent_apps, myList.toString())
            }
        }

        @JvmStatic
        fun loadRecentApps(prefs: Preferences): LinkedList<AppEntry> {
            var myList = LinkedList<AppEntry>()
            val apps = prefs.recentApps

            if (apps != null) {
                // Splitting on "//" leaves one empty piece after the last terminator, which
                // dropLastWhile removes; "A##p##a//B##q##b//" gives two items. An empty piece in
                // the middle stays but fails the size check below.
                val itemSet = apps.split("//".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (itemStr in itemSet) {
                    // Trailing empty fields are dropped, so a record such as "L##p##" becomes two
                    // fields and is skipped.
                    val item = itemStr.split("##".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    // A record is used only with exactly three fields, each containing a non-blank
                    // character; a value holding an extra "##" yields more than three fields, and
                    // the record is dropped.
                    if (item.size == 3 && !item[2].isEmpty() && item[2].trim { it <= ' ' } != ""
                            && !item[1].isEmpty() && item[1].trim { it <= ' ' } != ""
                            && !item[0].isEmpty() && item[0].trim { it <= ' ' } != ""
                            ) {
                        val entry = AppEntry()
                        // Base64.decode throws IllegalArgumentException on malformed input, and
                        // nothing here catches it, so one bad label ends the whole load with an
                        // exception; the bytes become a String in the default charset, as when
                        // encoded.
                        val nameBytes = Base64.decode(item[0], Base64.DEFAULT)
                        val name = String(nameBytes)
                        entry.label = name
                        entry.packageName = item[1]
                        entry.activityName = item[2]
                        myList.add(entry)
                    }
                }
            } else {
                // This branch runs only when recentApps was null, so the null check inside
                // seedRecentApps passes and it writes the string, which is then read back and
                // parsed.
                val runningAppList = RunningApps.instance.getList()
                if (runningAppList != null && runningAppList.size > 0) {
                    seedRecentApps(runningAppList, prefs)
                    val savedApps = prefs.recentApps
                    // The parsing in this block repeats the first branch exactly, so a change to
                    // the record format must be made in both places.
                    myList = LinkedList<AppEntry>()
                    if (savedApps != null) {
                        val itemSet = savedApps.split("//".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (itemStr in itemSet) {
                            val item = itemStr.split("##".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                            if (item.size == 3 && !item[2].isEmpty() && item[2].trim { it <= ' ' } != ""
                                    && !item[1].isEmpty() && item[1].trim { it <= ' ' } != ""
                                    && !item[0].isEmpty() && item[0].trim { it <= ' ' } != ""
                                    ) {
                                val entry = AppEntry()
                                val nameBytes = Base64.decode(item[0], Base64.DEFAULT)
                                val name = String(nameBytes)
                                entry.label = name
                                entry.packageName = item[1]
                                entry.activityName = item[2]
                                myList.add(entry)
                            }
                        }
                    }
                }
            }

            return myList
        }

        /**
         * Appends records in the seedRecentApps format to builder for usage entries whose key is
         * in neither addedComponents nor excludedComponents, and adds each written key to
         * addedComponents, which changes the caller's set. A null excludedComponents counts as
         * empty.
         */
        @JvmStatic
        fun appendUsageApps(
                addedComponents: HashSet<String>,
                builder: StringBuilder,
                excludedComponents: HashSet<String>?) {
            var excludedComponents = excludedComponents
            if (excludedComponents == null) {
                excludedComponents = HashSet()
            }
            // appUsage.value is cast to a nullable List without an element check. A null value
            // returns at once and leaves builder and addedComponents unchanged.
            val usageItems = AppContainer.getInstance().appUsage.value as List<AppEntry>?
            if (usageItems == null) return
            // Entries are taken in list order. The key check also keeps a key that was already
            // written from being appended a second time.
            for (i in usageItems.indices) {
                if (!addedComponents.contains(usageItems[i].key)
                        && !excludedComponents.contains(usageItems[i].key)) {
                    // label!! throws for an entry with a null label that gets past the key checks.
                    // The label is encoded before the other fields are checked.
                    val buffStr = String(Base64.encode(usageItems[i].label!!.toByteArray(), Base64.DEFAULT))
                    if (usageItems[i].activityName != null && !usageItems[i].activityName!!.isEmpty() && usageItems[i].activityName!!.trim { it <= ' ' } != ""
                            && usageItems[i].packageName != null && !usageItems[i].packageName!!.isEmpty() && usageItems[i].packageName!!.trim { it <= ' ' } != ""
                            && !buffStr.isEmpty() && buffStr.trim { it <= ' ' } != "") {
                        builder.append(buffStr).append("##").append(usageItems[i].packageName).append("##").append(usageItems[i].activityName).append("//")
                        addedComponents.add(usageItems[i].key)
                        // The limit counts every key in addedComponents, including those the
                        // caller added earlier, and is checked only after an append. A set that
                        // starts with 5 keys gets at most 3 records, and a set that already holds
                        // 8 still gets one record before the loop stops.
                        if (addedComponents.size >= 8) break
                    }
                }
            }
        }

        // Creates the pattern for the given style number.
        @JvmStatic
        fun createPattern(style: Int, context: Context, width: Int, height: Int, color: String?, colorIndex: Int, translucent: Boolean): BaseColorView {
            // Constructors differ in argument order and in whether they take height and
            // translucent: style 15 gets no height, and style 100 gets neither width nor height. A
            // new case must follow its own class's signature. Any style outside 1 to 152, such as
            // 0 or 153, falls back to Pattern1.
            return when (style) {
                1 -> Pattern1(context, width, height, colorIndex, color)
                2 -> Pattern2(context, width, height, colorIndex, color, translucent)
                3 -> Pattern3(context, width, height, colorIndex, color)
                4 -> {
                    // Pattern4 is built from the context alone, so its step counters, colors,
                    // sizes, paints, bounds and dash effect are all assigned in this branch after
                    // construction.
                    val design = Pattern4(context)
                    design.step = 0
                    design.stepCount = 30
                    // An explicit color is used only when colorIndex is -1 and color is non-null;
                    // any other combination, including -1 with a null color, takes the preset
                    // branch.
                    if (colorIndex == -1 && color != null) {
                        design.baseColor = color
                        // Three shades come from DrawMath.appendAlphaColor with 20, 30 and 15,
                        // each built on a fresh builder holding "#".
                        design.colors = arrayOf(androidx.activity.DrawMath.appendAlphaColor(20, StringBuilder("#"), color),
                                androidx.activity.DrawMath.appendAlphaColor(30, StringBuilder("#"), color),
                                androidx.activity.DrawMath.appendAlphaColor(15, StringBuilder("#"), color))
                        if (translucent) {
                            // With translucent set, these strings replace the three just computed.
                            // Each is "#" and two fixed characters prefixed to color, so color is
                            // used as given, without its own leading '#'.
                            design.colors = arrayOf("#73" + color, "#80" + color, "#66" + color)
                        }
                    } else {
                        val possibleColorList = design.getPossibleColorList()
                        // colorIndex picks a preset only if it lies from 0 up to the list size
                        // minus one; otherwise preset 0 is used, so colorIndex 7 with 5 presets
                        // gives preset 0. possibleColorList!! throws when getPossibleColorList
                        // returns null.
                        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size) {
                            design.colors = possibleColorList[colorIndex] as Array<String>
                        } else {
                            design.colors = possibleColorList!![0] as Array<String>
                        }
                    }
                    design.viewWidth = width
                    design.viewHeight = height
                    // Integer division: width 1080 and height 1920 give unitX 27, unitY 48,
                    // centerX 540 and centerY 960. A side shorter than 40 gives a unit of 0.
                    design.unitX = width / 40
                    design.unitY = height / 40
                    design.centerX = width / 2
                    design.centerY = height / 2
                    // Flag value 1 is Paint.ANTI_ALIAS_FLAG, so both paints draw anti-aliased.
                    design.primaryPaint = Paint(1)
                    design.secondaryPaint = Paint(1)
                    design.bounds = RectF()
                    RectF()
                    // DashPathEffect takes alternating on and off lengths, here 3 on and 65 off,
                    // with the pattern starting 1 unit in.
                    design.dashEffect = DashPathEffect(floatArrayOf(3.0f, 65.0f), 1.0f)
                    design
                }
                5 -> Pattern5(context, width, height, colorIndex, color, translucent)
                6 -> Pattern6(context, width, height, colorIndex, color, translucent)
                7 -> Pattern7(context, width, height, colorIndex, color, translucent)
                8 -> Pattern8(context, width, height, colorIndex, color, translucent)
                9 -> Pattern9(context, width, height, colorIndex, color, translucent)
                10 -> Pattern10(context, width, height, colorIndex, color, translucent)
                11 -> Pattern11(context, width, height, colorIndex, color, translucent)
                12 -> Pattern12(width, height, colorIndex, context, color)
                13 -> Pattern13(context, width, height, colorIndex, color)
                14 -> Pattern14(context, width, height, colorIndex, color)
                15 -> Pattern15(width, colorIndex, context, color)
                16 -> Pattern16(width, height, colorIndex, context, color)
                17 -> Pattern17(context, width, height, colorIndex, color, translucent)
                18 -> Pattern18(context, width, height, colorIndex, color, translucent)
                19 -> Pattern19(context, width, height, colorIndex, color, translucent)
                20 -> Pattern20(width, height, colorIndex, context, color)
                21 -> Pattern21(width, height, colorIndex, context, color)
                22 -> Pattern22(width, height, colorIndex, context, color)
                23 -> Pattern23(context, width, height, colorIndex, color, translucent)
                24 -> Pattern24(context, width, height, colorIndex, color, translucent)
                25 -> Pattern25(context, width, height, colorIndex, color, translucent)
                26 -> Pattern26(context, width, height, colorIndex, color, translucent)
                27 -> Pattern27(context, width, height, colorIndex, color, translucent)
                28 -> Pattern28(context, width, height, colorIndex, color, translucent)
                29 -> Pattern29(width, height, colorIndex, context, color)
                30 -> Pattern30(width, height, colorIndex, context, color)
                31 -> Pattern31(width, height, colorIndex, context, color)
                32 -> Pattern32(context, width, height, colorIndex, color, translucent)
                33 -> Pattern33(context, width, height, colorIndex, color)
                34 -> Pattern34(width, height, colorIndex, context, color)
                35 -> Pattern35(context, width, height, colorIndex, color, translucent)
                36 -> Pattern36(width, height, colorIndex, context, color)
                37 -> Pattern37(width, height, colorIndex, context, color)
                38 -> Pattern38(context, width, height, colorIndex, color, translucent)
                39 -> Pattern39(context, width, height, colorIndex, color, translucent)
                40 -> Pattern40(context, width, height, colorIndex, color, translucent)
                41 -> Pattern41(context, width, height, colorIndex, color)
                42 -> Pattern42(context, width, height, colorIndex, color)
                43 -> Pattern43(context, width, height, colorIndex, color, translucent)
                44 -> Pattern44(width, height, colorIndex, context, color)
                45 -> Pattern45(width, height, colorIndex, context, color)
                46 -> Pattern46(context, width, colorIndex, color, translucent)
                47 -> Pattern47(context, width, colorIndex, color, translucent)
                48 -> Pattern48(width, height, colorIndex, context, color)
                49 -> Pattern49(context, width, height, colorIndex, color, translucent)
                50 -> Pattern50(context, width, height, colorIndex, color, translucent)
                51 -> Pattern51(context, width, height, colorIndex, color, translucent)
                52 -> Pattern52(context, width, height, colorIndex, color, translucent)
                53 -> Pattern53(context, width, height, colorIndex, color, translucent)
                54 -> Pattern54(context, width, height, colorIndex, color)
                55 -> Pattern55(context, width, height, colorIndex, color, translucent)
                56 -> Pattern56(width, height, colorIndex, context, color)
                57 -> Pattern57(width, height, colorIndex, context, color)
                58 -> Pattern58(width, height, colorIndex, context, color)
                59 -> Pattern59(context, width, height, colorIndex, color, translucent)
                60 -> Pattern60(context, width, height, colorIndex, color, translucent)
                61 -> Pattern61(context, width, height, colorIndex, color, translucent)
                62 -> Pattern62(context, width, height, colorIndex, color, translucent)
                63 -> Pattern63(width, height, colorIndex, context, color)
                64 -> Pattern64(context, width, height, colorIndex, color, translucent)
                65 -> Pattern65(context, width, height, colorIndex, color)
                66 -> Pattern66(context, width, height, colorIndex, color, translucent)
                67 -> Pattern67(width, height, colorIndex, context, color)
                68 -> Pattern68(context, width, height, colorIndex, color, translucent)
                69 -> Pattern69(context, width, height, colorIndex, color, translucent)
                70 -> Pattern70(width, height, colorIndex, context, color)
                71 -> Pattern71(context, width, height, colorIndex, color, translucent)
                72 -> Pattern72(width, height, colorIndex, context, color)
                73 -> Pattern73(context, width, height, colorIndex, color, translucent)
                74 -> Pattern74(context, width, height, colorIndex, color)
                75 -> Pattern75(context, width, height, colorIndex, color)
                76 -> Pattern76(context, width, height, colorIndex, color, translucent)
                77 -> Pattern77(width, height, colorIndex, context, color)
                78 -> Pattern78(context, width, height, colorIndex, color, translucent)
                79 -> Pattern79(context, width, height, colorIndex, color, translucent)
                80 -> Pattern80(width, height, colorIndex, context, color)
                81 -> Pattern81(context, width, height, colorIndex, color, translucent)
                82 -> Pattern82(width, height, colorIndex, context, color)
                83 -> Pattern83(width, height, colorIndex, context, color)
                84 -> Pattern84(width, height, colorIndex, context, color)
                85 -> Pattern85(width, height, colorIndex, context, color)
                86 -> Pattern86(context, width, height, colorIndex, color, translucent)
                87 -> Pattern87(width, height, colorIndex, context, color)
                88 -> Pattern88(width, height, colorIndex, context, color)
                89 -> Pattern89(width, height, colorIndex, context, color)
                90 -> Pattern90(width, height, colorIndex, context, color)
                91 -> Pattern91(context, width, height, colorIndex, color, translucent)
                92 -> Pattern92(context, width, height, colorIndex, color, translucent)
                93 -> Pattern93(context, width, height, colorIndex, color, translucent)
                94 -> Pattern94(context, width, colorIndex, color)
                95 -> Pattern95(context, width, height, colorIndex, color, translucent)
                96 -> Pattern96(context, width, height, colorIndex, color)
                97 -> Pattern97(width, height, colorIndex, context, color)
                98 -> Pattern98(context, width, height, colorIndex, color, translucent)
                99 -> Pattern99(context, width, colorIndex, color, translucent)
                100 -> Pattern100(colorIndex, context, color)
                101 -> Pattern101(width, height, colorIndex, context, color)
                102 -> Pattern102(context, width, height, colorIndex, color, translucent)
                103 -> Pattern103(width, height, colorIndex, context, color)
                104 -> Pattern104(width, height, colorIndex, context, color)
                105 -> Pattern105(context, width, height, colorIndex, color, translucent)
                106 -> Pattern106(context, width, height, colorIndex, color, translucent)
                107 -> Pattern107(context, width, height, colorIndex, color, translucent)
                108 -> Pattern108(context, width, height, colorIndex, color, translucent)
                109 -> Pattern109(context, width, height, colorIndex, color, translucent)
                110 -> Pattern110(context, width, height, colorIndex, color, translucent)
                111 -> Pattern111(context, width, height, colorIndex, color, translucent)
                112 -> Pattern112(width, height, colorIndex, context, color)
                113 -> Pattern113(width, height, colorIndex, context, color)
                114 -> Pattern114(width, height, colorIndex, context, color)
                115 -> Pattern115(context, width, height, colorIndex, color, translucent)
                116 -> Pattern116(width, height, colorIndex, context, color)
                117 -> Pattern117(context, width, height, colorIndex, color, translucent)
                118 -> Pattern118(context, width, height, colorIndex, color, translucent)
                119 -> Pattern119(context, width, height, colorIndex, color)
                120 -> Pattern120(context, width, height, colorIndex, color, translucent)
                121 -> Pattern121(context, width, height, colorIndex, color, translucent)
                122 -> Pattern122(context, width, height, colorIndex, color, translucent)
                123 -> Pattern123(context, width, height, colorIndex, color, translucent)
                124 -> Pattern124(context, width, height, colorIndex, color, translucent)
                125 -> Pattern125(context, width, height, colorIndex, color, translucent)
                126 -> Pattern126(width, colorIndex, context, color)
                127 -> Pattern127(context, width, height, colorIndex, color, translucent)
                128 -> Pattern128(context, width, height, colorIndex, color, translucent)
                129 -> Pattern129(width, height, colorIndex, context, color)
                130 -> Pattern130(width, height, colorIndex, context, color)
                131 -> Pattern131(width, height, colorIndex, context, color)
                132 -> Pattern132(width, colorIndex, context, color)
                133 -> Pattern133(width, height, colorIndex, context, color)
                134 -> Pattern134(width, height, colorIndex, context, color)
                135 -> Pattern135(width, height, colorIndex, context, color)
                136 -> Pattern136(width, height, colorIndex, context, color)
                137 -> Pattern137(width, height, colorIndex, context, color)
                138 -> Pattern138(width, height, colorIndex, context, color)
                139 -> Pattern139(width, height, colorIndex, context, color)
                140 -> Pattern140(width, height, colorIndex, context, color)
                141 -> Pattern141(width, height, colorIndex, context, color)
                142 -> Pattern142(width, height, colorIndex, context, color)
                143 -> Pattern143(width, height, colorIndex, context, color)
                144 -> Pattern144(width, height, colorIndex, context, color)
                145 -> Pattern145(width, height, colorIndex, context, color)
                146 -> Pattern146(width, height, colorIndex, context, color)
                147 -> Pattern147(width, height, colorIndex, context, color)
                148 -> Pattern148(width, height, colorIndex, context, color)
                149 -> Pattern149(width, height, colorIndex, context, color)
                150 -> Pattern150(width, height, colorIndex, context, color)
                151 -> Pattern151(width, height, colorIndex, context, color)
                152 -> Pattern152(width, height, colorIndex, context, color)
                else -> Pattern1(context, width, height, colorIndex, color)
            }
        }
    }
}
