/*
 * Maps dimension resource names to integer IDs in one unbroken run from 0x7f070000 to 0x7f0700d6,
 * 215 constants in all. Each field holds only the ID, and the size in pixels comes from a
 * Resources lookup at run time. The number in a name such as _100dp is just part of the key;
 * nothing here reads or checks it.
 */
package com.welnevia.app.tzzyzsbd;

/**
 * Each field is a compile-time constant that Java inlines into the classes reading it. It can
 * therefore serve as a switch case label, and a changed value reaches callers only when they are
 * recompiled.
 */
public final class R$dimen {
    /**
     * The leading underscore is needed because a Java identifier cannot begin with a digit. _05dp
     * sorts first because 0 comes before every other digit.
     */
    public static final int _05dp = 0x7f070000;
    /**
     * The order follows the characters of the name, not the number it spells. _100dp (0x7f070001)
     * comes before _10dp (0x7f070007) because, after the shared prefix _10, the 0 of _100dp ranks
     * below the d of _10dp.
     */
    public static final int _100dp = 0x7f070001;
    public static final int _101dp = 0x7f070002;
    public static final int _102dp = 0x7f070003;
    public static final int _104dp = 0x7f070004;
    public static final int _107dp = 0x7f070005;
    public static final int _108dp = 0x7f070006;
    public static final int _10dp = 0x7f070007;
    /**
     * The dp and sp variants of the same figure are separate IDs: _10dp is 0x7f070007 and _10sp is
     * 0x7f070008. Picking the wrong suffix therefore loads a different resource.
     */
    public static final int _10sp = 0x7f070008;
    public static final int _110dp = 0x7f070009;
    public static final int _112dp = 0x7f07000a;
    public static final int _114dp = 0x7f07000b;
    public static final int _115dp = 0x7f07000c;
    public static final int _116dp = 0x7f07000d;
    public static final int _117dp = 0x7f07000e;
    public static final int _118dp = 0x7f07000f;
    public static final int _11dp = 0x7f070010;
    public static final int _11sp = 0x7f070011;
    public static final int _120dp = 0x7f070012;
    public static final int _121dp = 0x7f070013;
    public static final int _122dp = 0x7f070014;
    public static final int _124dp = 0x7f070015;
    public static final int _127dp = 0x7f070016;
    public static final int _129dp = 0x7f070017;
    public static final int _12dp = 0x7f070018;
    public static final int _12sp = 0x7f070019;
    public static final int _130dp = 0x7f07001a;
    public static final int _131dp = 0x7f07001b;
    public static final int _132dp = 0x7f07001c;
    public static final int _134dp = 0x7f07001d;
    public static final int _136dp = 0x7f07001e;
    public static final int _138dp = 0x7f07001f;
    public static final int _13dp = 0x7f070020;
    public static final int _13sp = 0x7f070021;
    public static final int _140dp = 0x7f070022;
    public static final int _141dp = 0x7f070023;
    public static final int _142dp = 0x7f070024;
    public static final int _144dp = 0x7f070025;
    public static final int _146dp = 0x7f070026;
    public static final int _147dp = 0x7f070027;
    public static final int _14dp = 0x7f070028;
    public static final int _14sp = 0x7f070029;
    public static final int _150dp = 0x7f07002a;
    public static final int _152dp = 0x7f07002b;
    public static final int _153dp = 0x7f07002c;
    public static final int _156dp = 0x7f07002d;
    public static final int _157dp = 0x7f07002e;
    /**
     * Three similar names are all distinct: _15_5dp (0x7f07002f), _15_dp (0x7f070030) and _15dp
     * (0x7f070031). The underscore ranks below the letter d, which is why both underscore forms
     * come first.
     */
    public static final int _15_5dp = 0x7f07002f;
    public static final int _15_dp = 0x7f070030;
    public static final int _15dp = 0x7f070031;
    public static final int _15sp = 0x7f070032;
    public static final int _160dp = 0x7f070033;
    public static final int _166dp = 0x7f070034;
    /**
     * Likewise, _16_dp (0x7f070035) and _16dp (0x7f070036) are different IDs, so a call site must
     * name the exact field it was written against.
     */
    public static final int _16_dp = 0x7f070035;
    public static final int _16dp = 0x7f070036;
    public static final int _16sp = 0x7f070037;
    public static final int _170dp = 0x7f070038;
    public static final int _171dp = 0x7f070039;
    public static final int _178dp = 0x7f07003a;
    public static final int _17dp = 0x7f07003b;
    public static final int _17sp = 0x7f07003c;
    public static final int _180dp = 0x7f07003d;
    public static final int _182dp = 0x7f07003e;
    public static final int _188dp = 0x7f07003f;
    public static final int _18dp = 0x7f070040;
    public static final int _18sp = 0x7f070041;
    public static final int _191dp = 0x7f070042;
    public static final int _196dp = 0x7f070043;
    public static final int _198dp = 0x7f070044;
    public static final int _19dp = 0x7f070045;
    public static final int _19sp = 0x7f070046;
    /**
     * _1dp sits at 0x7f070047, between _19sp (0x7f070046) and _200dp (0x7f070048). Its d compares
     * above every digit that follows _1 in the names before it, and its 1 ranks below the 2 of
     * _200dp.
     */
    public static final int _1dp = 0x7f070047;
    public static final int _200dp = 0x7f070048;
    public static final int _202dp = 0x7f070049;
    public static final int _208dp = 0x7f07004a;
    public static final int _20_dp = 0x7f07004b;
    public static final int _20dp = 0x7f07004c;
    public static final int _20sp = 0x7f07004d;
    public static final int _214dp = 0x7f07004e;
    public static final int _216dp = 0x7f07004f;
    public static final int _21dp = 0x7f070050;
    public static final int _21sp = 0x7f070051;
    public static final int _220dp = 0x7f070052;
    public static final int _225dp = 0x7f070053;
    public static final int _22dp = 0x7f070054;
    public static final int _22sp = 0x7f070055;
    public static final int _232dp = 0x7f070056;
    public static final int _23dp = 0x7f070057;
    /**
     * _240dp (0x7f070058) comes before _24dp (0x7f070059), which shows again that a longer number
     * can sort first when its next character is a digit.
     */
    public static final int _240dp = 0x7f070058;
    public static final int _24dp = 0x7f070059;
    public static final int _24sp = 0x7f07005a;
    public static final int _251dp = 0x7f07005b;
    public static final int _258dp = 0x7f07005c;
    public static final int _25dp = 0x7f07005d;
    public static final int _260dp = 0x7f07005e;
    public static final int _262dp = 0x7f07005f;
    public static final int _263dp = 0x7f070060;
    public static final int _265dp = 0x7f070061;
    public static final int _26dp = 0x7f070062;
    public static final int _26sp = 0x7f070063;
    public static final int _272dp = 0x7f070064;
    public static final int _27dp = 0x7f070065;
    public static final int _283dp = 0x7f070066;
    public static final int _28dp = 0x7f070067;
    public static final int _28sp = 0x7f070068;
    public static final int _292dp = 0x7f070069;
    public static final int _294dp = 0x7f07006a;
    public static final int _29dp = 0x7f07006b;
    /**
     * _2_dp (0x7f07006c) and _2dp (0x7f07006d) are separate entries placed after _29dp, because
     * the 9 ranks below the underscore and the underscore ranks below d.
     */
    public static final int _2_dp = 0x7f07006c;
    public static final int _2dp = 0x7f07006d;
    public static final int _300dp = 0x7f07006e;
    public static final int _309dp = 0x7f07006f;
    public static final int _30dp = 0x7f070070;
    public static final int _30sp = 0x7f070071;
    public static final int _312dp = 0x7f070072;
    public static final int _315dp = 0x7f070073;
    public static final int _31dp = 0x7f070074;
    public static final int _322dp = 0x7f070075;
    public static final int _323dp = 0x7f070076;
    public static final int _327dp = 0x7f070077;
    public static final int _32dp = 0x7f070078;
    public static final int _32sp = 0x7f070079;
    public static final int _330dp = 0x7f07007a;
    public static final int _33dp = 0x7f07007b;
    public static final int _34dp = 0x7f07007c;
    public static final int _350dp = 0x7f07007d;
    public static final int _35dp = 0x7f07007e;
    public static final int _36dp = 0x7f07007f;
    public static final int _36sp = 0x7f070080;
    public static final int _37dp = 0x7f070081;
    public static final int _380dp = 0x7f070082;
    public static final int _382dp = 0x7f070083;
    public static final int _38dp = 0x7f070084;
    public static final int _39dp = 0x7f070085;
    /**
     * _3dp (0x7f070086) comes after all the _3 names with more digits, just as _1dp does for the
     * _1 run.
     */
    public static final int _3dp = 0x7f070086;
    public static final int _400dp = 0x7f070087;
    public static final int _405dp = 0x7f070088;
    /**
     * _40_dp (0x7f070089) comes before _40dp (0x7f07008a) and _40sp (0x7f07008b), keeping the
     * underscore, then d, then s in character order.
     */
    public static final int _40_dp = 0x7f070089;
    public static final int _40dp = 0x7f07008a;
    public static final int _40sp = 0x7f07008b;
    public static final int _410dp = 0x7f07008c;
    public static final int _41dp = 0x7f07008d;
    public static final int _420dp = 0x7f07008e;
    public static final int _422dp = 0x7f07008f;
    public static final int _42dp = 0x7f070090;
    public static final int _42sp = 0x7f070091;
    public static final int _43dp = 0x7f070092;
    public static final int _44dp = 0x7f070093;
    public static final int _453dp = 0x7f070094;
    public static final int _45dp = 0x7f070095;
    public static final int _460dp = 0x7f070096;
    public static final int _46dp = 0x7f070097;
    public static final int _47dp = 0x7f070098;
    public static final int _48dp = 0x7f070099;
    public static final int _49dp = 0x7f07009a;
    public static final int _4dp = 0x7f07009b;
    public static final int _500dp = 0x7f07009c;
    public static final int _506dp = 0x7f07009d;
    public static final int _50dp = 0x7f07009e;
    public static final int _50sp = 0x7f07009f;
    public static final int _51dp = 0x7f0700a0;
    /**
     * _52_dp (0x7f0700a1) and _52dp (0x7f0700a2) are another pair of IDs that differ only by the
     * underscore.
     */
    public static final int _52_dp = 0x7f0700a1;
    public static final int _52dp = 0x7f0700a2;
    public static final int _53dp = 0x7f0700a3;
    public static final int _548dp = 0x7f0700a4;
    public static final int _54dp = 0x7f0700a5;
    public static final int _55dp = 0x7f0700a6;
    public static final int _56dp = 0x7f0700a7;
    public static final int _57dp = 0x7f0700a8;
    public static final int _58dp = 0x7f0700a9;
    public static final int _59dp = 0x7f0700aa;
    public static final int _5dp = 0x7f0700ab;
    public static final int _60dp = 0x7f0700ac;
    public static final int _60sp = 0x7f0700ad;
    public static final int _61dp = 0x7f0700ae;
    public static final int _62dp = 0x7f0700af;
    public static final int _63dp = 0x7f0700b0;
    public static final int _64dp = 0x7f0700b1;
    public static final int _659dp = 0x7f0700b2;
    public static final int _65dp = 0x7f0700b3;
    public static final int _66dp = 0x7f0700b4;
    /**
     * _67_dp (0x7f0700b5) and _67dp (0x7f0700b6) follow the same pattern and must not be used
     * interchangeably.
     */
    public static final int _67_dp = 0x7f0700b5;
    public static final int _67dp = 0x7f0700b6;
    public static final int _68dp = 0x7f0700b7;
    public static final int _6dp = 0x7f0700b8;
    public static final int _70dp = 0x7f0700b9;
    public static final int _71dp = 0x7f0700ba;
    public static final int _72dp = 0x7f0700bb;
    public static final int _73dp = 0x7f0700bc;
    public static final int _74dp = 0x7f0700bd;
    public static final int _75dp = 0x7f0700be;
    public static final int _76dp = 0x7f0700bf;
    public static final int _77dp = 0x7f0700c0;
    public static final int _78dp = 0x7f0700c1;
    public static final int _79dp = 0x7f0700c2;
    /**
     * _7_05dp (0x7f0700c3) is distinct from _7dp (0x7f0700c4) and from _05dp (0x7f070000). Nothing
     * in this class links these names to one another.
     */
    public static final int _7_05dp = 0x7f0700c3;
    public static final int _7dp = 0x7f0700c4;
    public static final int _80dp = 0x7f0700c5;
    public static final int _81dp = 0x7f0700c6;
    public static final int _82dp = 0x7f0700c7;
    public static final int _83dp = 0x7f0700c8;
    public static final int _84dp = 0x7f0700c9;
    public static final int _85dp = 0x7f0700ca;
    public static final int _86dp = 0x7f0700cb;
    public static final int _87dp = 0x7f0700cc;
    public static final int _88dp = 0x7f0700cd;
    public static final int _8dp = 0x7f0700ce;
    /**
     * _8sp (0x7f0700cf) sits right after _8dp because d comes before s. The sp entries are spread
     * through the run rather than grouped together.
     */
    public static final int _8sp = 0x7f0700cf;
    public static final int _90dp = 0x7f0700d0;
    public static final int _92dp = 0x7f0700d1;
    public static final int _94dp = 0x7f0700d2;
    public static final int _95dp = 0x7f0700d3;
    public static final int _96dp = 0x7f0700d4;
    public static final int _97dp = 0x7f0700d5;
    /**
     * _9dp closes the run at 0x7f0700d6, the highest ID in this class.
     */
    public static final int _9dp = 0x7f0700d6;

    /**
     * The private constructor means the class is used only through its static fields.
     */
    private R$dimen() {}
}
