/*
 * Holds the program's numeric event codes as compile-time constants, plus a nested ErrorCodes
 * group of 1000-range sub codes. Nothing here gives a number its meaning; callers compare incoming
 * values against these names. Because const vals are inlined where used, a changed value reaches
 * only code recompiled against it.
 */
package app.common2

/**
 * Declaration order is mixed and carries no meaning, so look a value up by name or number, never
 * by position.
 */
object EventCodes {

    /**
     * Most names are "code" followed by their own value, so the name shows the number; keep that
     * pairing when adding one.
     */
    const val code137 = 137
    const val code141 = 141
    const val code138 = 138
    const val code117 = 117
    const val code139 = 139
    const val code1170 = 1170
    const val code140 = 140
    const val code118 = 118
    const val code201 = 201
    const val code119 = 119
    const val code202 = 202
    /**
     * Shares the value 141 with code141, so code that receives the number cannot tell which name
     * was meant, and a when listing both as branches only ever reaches the first.
     */
    const val code141Alt = 141
    const val code161 = 161
    const val code607 = 607
    const val code203 = 203
    const val code606 = 606
    const val code210 = 210
    const val code999999 = 999999
    const val code204 = 204
    const val code301 = 301
    const val code205 = 205
    const val code311 = 311
    const val code206 = 206
    const val code312 = 312
    const val code207 = 207
    const val code313 = 313
    const val code208 = 208
    const val code314 = 314
    const val code209 = 209
    const val code315 = 315
    const val code211 = 211
    const val code316 = 316
    const val code212 = 212
    const val code318 = 318
    const val code213 = 213
    const val code319 = 319
    const val code214 = 214
    const val code320 = 320
    const val code215 = 215
    const val code322 = 322
    const val code216 = 216
    /**
     * Four-digit codes such as 2101 to 2108 sit beside three-digit ones; nothing here links 2102
     * to 210 or 2041 to 204, so treat each as a separate value.
     */
    const val code2102 = 2102
    const val code220 = 220
    const val code2041 = 2041
    const val code500 = 500
    const val code217 = 217
    const val code501 = 501
    const val code2201 = 2201
    const val code502 = 502
    const val code2105 = 2105
    const val code503 = 503
    const val code109 = 109
    const val code504 = 504
    const val code510 = 510
    const val code101 = 101
    const val code506 = 506
    const val code154 = 154
    const val code108 = 108
    const val code5021 = 5021
    const val code2108 = 2108
    const val code110 = 110
    const val code124 = 124
    const val code111 = 111
    const val code2101 = 2101
    const val code112 = 112
    const val code2042 = 2042
    const val code155 = 155
    const val code218 = 218
    const val code113 = 113
    const val code2104 = 2104
    const val code114 = 114
    const val code2103 = 2103
    const val code115 = 115
    const val code219 = 219
    const val code116 = 116
    const val code2106 = 2106
    const val code120 = 120
    const val code2107 = 2107
    const val code121 = 121
    const val code2111 = 2111
    const val code122 = 122
    const val code2112 = 2112
    const val code123 = 123
    const val code2113 = 2113
    const val code125 = 125
    const val code330 = 330
    const val code128 = 128
    const val code2114 = 2114
    const val code126 = 126
    /**
     * Like code999999, this value lies far outside the ranges of the other codes, though it still
     * fits in an Int as every value here does.
     */
    const val code999888777 = 999888777
    const val code131 = 131
    const val code2203 = 2203
    const val code132 = 132
    const val code2204 = 2204
    const val code133 = 133
    const val code2205 = 2205
    const val code152 = 152
    const val code2206 = 2206
    const val code153 = 153
    const val code321 = 321
    const val code134 = 134
    const val code331 = 331
    const val code135 = 135
    const val code9001 = 9001
    const val code136 = 136
    const val code9002 = 9002

    /**
     * Sub codes run from 1000 to 1048 with 1030 and 1036 absent, so code that loops over the range
     * or maps by offset must allow for those gaps.
     */
    object ErrorCodes {
        const val subCode1025 = 1025
        const val subCode1026 = 1026
        const val subCode1027 = 1027
        const val subCode1028 = 1028
        const val subCode1029 = 1029
        const val subCode1031 = 1031
        const val subCode1032 = 1032
        const val subCode1033 = 1033
        const val subCode1034 = 1034
        const val subCode1035 = 1035
        const val subCode1037 = 1037
        const val subCode1038 = 1038
        const val subCode1039 = 1039
        const val subCode1040 = 1040
        const val subCode1041 = 1041
        const val subCode1042 = 1042
        const val subCode1043 = 1043
        const val subCode1044 = 1044
        const val subCode1045 = 1045
        const val subCode1046 = 1046
        const val subCode1047 = 1047
        const val subCode1048 = 1048
        /**
         * The 1000 to 1024 entries follow the 1025 to 1048 ones in declaration order; only the
         * numbers reach callers.
         */
        const val subCode1000 = 1000
        const val subCode1001 = 1001
        const val subCode1002 = 1002
        const val subCode1003 = 1003
        const val subCode1004 = 1004
        const val subCode1005 = 1005
        const val subCode1006 = 1006
        const val subCode1007 = 1007
        const val subCode1008 = 1008
        const val subCode1009 = 1009
        const val subCode1010 = 1010
        const val subCode1011 = 1011
        const val subCode1012 = 1012
        const val subCode1013 = 1013
        const val subCode1014 = 1014
        const val subCode1015 = 1015
        const val subCode1016 = 1016
        const val subCode1017 = 1017
        const val subCode1018 = 1018
        const val subCode1019 = 1019
        const val subCode1020 = 1020
        const val subCode1021 = 1021
        const val subCode1022 = 1022
        const val subCode1023 = 1023
        const val subCode1024 = 1024
    }
}
