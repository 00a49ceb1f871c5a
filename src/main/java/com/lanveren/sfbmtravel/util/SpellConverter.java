package com.lanveren.sfbmtravel.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese characters to pinyin through pinyin4j: lowercase, no tones, ü written as v.
 */
public class SpellConverter {
    private static SpellConverter instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private SpellConverter() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized SpellConverter getInstance() {
        if (instance == null) {
            instance = new SpellConverter();
        }
        return instance;
    }

    /**
     * Each Chinese character becomes its pinyin, with no separator; a character with several
     * readings takes the first one pinyin4j lists. For example, "北京" gives "beijing". Any other
     * character is kept as it is.
     */
    public String getSpell(String text) {
        StringBuilder spell = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // Cannot happen: WITHOUT_TONE goes with any v-char type.
            }
            if (readings != null && readings.length > 0) {
                spell.append(readings[0]);
            } else {
                spell.append(c);
            }
        }
        return spell.toString();
    }
}
