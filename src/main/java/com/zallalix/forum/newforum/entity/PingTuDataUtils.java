/*
 * Builds the candidate collage layouts offered for a set of images. getPinTuData measures the
 * current screen width and derives tile sizes and a 5 dp gap from it. It then returns one
 * PingTuModel per layout that fits the number of paths given. Each model holds a SingleImageInfo
 * for every path, in list order, with a size and a left/top offset inside a canvas that is the
 * full screen width wide. Only counts 2 through 9 produce layouts, and any other count returns an
 * empty list. getScreenWidth supplies the width, and both it and the gap are read from the
 * activity that ActivityStackUtils reports as on top.
 */
package com.zallalix.forum.newforum.entity;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds static helpers only and keeps no state between calls, so each call recomputes every size
 * from the display as it is at that moment.
 */
public class PingTuDataUtils {

    /**
     * Returns the layouts for imagePathList.size() images, in the order the blocks below add them.
     * Every type string starts with the image count followed by a variant digit, so "31" is the
     * second three-image layout. A null list throws a NullPointerException when its size is read.
     */
    public static List<PingTuModel> getPinTuData(List<String> imagePathList){
        // Every offset and size below is derived from this pixel width, so the same list gives
        // different numbers on displays of different widths.
        int width = getScreenWidth();
        // The 5 dp value is converted to pixels with the top activity's density, and every gap
        // between neighbouring tiles in every layout is this one value.
        int interval = DensityUtils.dpToPx(ActivityStackUtils.getTopActivity(), 5.0F); //图片之间的间隔
        // fragWith is the width left after a single gap, which two side-by-side halves then share.
        // With a 1080 px width and a 15 px gap, fragWith is 1065 and halfWidth is 532, because
        // integer division drops the half pixel. Two halves plus the gap then span 1079.
        int fragWith = width - interval;
        int halfWidth = (fragWith / 2);
        // equalSize splits the same 1065 px into thirds (355), and doubleEqualSize is two of them
        // (710). Layouts 41 and 42 pair one 710-wide tile with a column of 355 px squares, which
        // reaches 355 + 15 + 710 = 1080.
        int equalSize = fragWith / 3;
        int doubleEqualSize = equalSize * 2;
        // The save area is a square, width by width. Layouts 30 and 31 pass it as their canvas,
        // and 40, 41, 42 and 90 pass width directly for the same square.
        int saveAreaWidth = width;
        int saveAreaHeight = width;
        int column53Big = (int) (width * 0.79733336F);
        int column50Mid = (int) (width * 0.24F);
        int column61Big = (int) (width * 0.6613333F);
        int column70Height = (int) (width * 0.368F);
        int column80LWidth = (int) (width * 0.49333334F);
        int column81Height = (int) (width * 0.42133334F);
        // This list stays empty when none of the count branches below matches.
        List<PingTuModel> pingTuModelList = new ArrayList<>();
        int column81SWidth = (int) (width * 0.27733332F);
        // len and the later size() checks read the same count. The branches test distinct values,
        // so at most one group of layouts is built per call.
        int len = imagePathList.size();
        int littleShort = (int) (width * 0.19F);
        int column60Height = (int) (width * 0.32533333F);
        // Two images give two halfWidth squares in a strip halfWidth high. The second tile is
        // passed left = halfWidth + interval and top = 0, so in the 1080 px example it starts at x
        // 547, beside the first.
        if (len == 2) {
            int topLeftX = 0;
            int topLeftY = 0;
            int bottomLeftX = 0;
            int bottomLeftY = halfWidth + interval;
            ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
            SingleImageInfo topLeftImageInfo = new SingleImageInfo(imagePathList.get(0), halfWidth, halfWidth, topLeftX, topLeftY);
            SingleImageInfo bottomRightImageInfo = new SingleImageInfo(imagePathList.get(1), halfWidth, halfWidth, bottomLeftY, bottomLeftX);
            imageInfos.add(topLeftImageInfo);
            imageInfos.add(bottomRightImageInfo);
            // Layout 20 passes 0 for both resource ids, as do layouts 70 and 90. Every other
            // layout passes a normal and a selected mipmap.
            PingTuModel pingTuModel = new PingTuModel("20", imageInfos, width, halfWidth, 0, 0);
            pingTuModelList.add(pingTuModel);
        }
        // Three images yield two layouts. Each pairs a halfWidth-wide tile that is the full width
        // tall with two halfWidth squares stacked in the other column.
        if (imagePathList.size() == 3) {
            int topLeftX = 0;
            int topLeftY = 0;
            int middleLeftX = halfWidth + interval;
            int middleLeftY = 0;
            int bottomLeftX = halfWidth + interval;
            int bottomLeftY = halfWidth + interval;
            {
                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                // Image 0 is halfWidth wide and saveAreaWidth (the full width) tall at the origin,
                // filling the left column. Images 1 and 2 stack at left halfWidth + interval, at
                // tops 0 and halfWidth + interval.
                SingleImageInfo topLeftImageInfo = new SingleImageInfo(imagePathList.get(0), halfWidth, saveAreaWidth, topLeftX, topLeftY);
                SingleImageInfo middleRightImageInfo = new SingleImageInfo(imagePathList.get(1), halfWidth, halfWidth, middleLeftX, middleLeftY);
                SingleImageInfo bottomRightImageInfo = new SingleImageInfo(imagePathList.get(2), halfWidth, halfWidth, bottomLeftX, bottomLeftY);
                imageInfos.add(topLeftImageInfo);
                imageInfos.add(middleRightImageInfo);
                imageInfos.add(bottomRightImageInfo);
                PingTuModel pingTuModel = new PingTuModel("30", imageInfos, saveAreaWidth, saveAreaHeight, R.mipmap.normal_30, R.mipmap.selected_30);
                pingTuModelList.add(pingTuModel);
            }
            {
                // 第二种
                int topLeftX1 = 0;
                int topLeftY1 = interval + halfWidth;
                int middleLeftY1 = 0;
                int bottomLeftX1 = halfWidth + interval;
                int bottomLeftY1 = 0;
                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                // Here the tall tile is image 1, at left halfWidth + interval. Images 0 and 2
                // stack down the left edge at tops 0 and halfWidth + interval.
                SingleImageInfo topLeftImageInfo = new SingleImageInfo(imagePathList.get(0), halfWidth, halfWidth, topLeftX1, middleLeftY1);
                SingleImageInfo middleRightImageInfo = new SingleImageInfo(imagePathList.get(1), halfWidth, saveAreaWidth, bottomLeftX1, bottomLeftY1);
                SingleImageInfo bottomRightImageInfo = new SingleImageInfo(imagePathList.get(2), halfWidth, halfWidth, topLeftX1, topLeftY1);
                imageInfos.add(topLeftImageInfo);
                imageInfos.add(middleRightImageInfo);
                imageInfos.add(bottomRightImageInfo);
                PingTuModel pingTuModel = new PingTuModel("31", imageInfos, saveAreaWidth, saveAreaHeight, R.mipmap.normal_31, R.mipmap.selected_31);
                pingTuModelList.add(pingTuModel);
            }
        }
        // Four images give three layouts. Layout 40 is a 2x2 grid of halfWidth squares. Layouts 41
        // and 42 each pair a doubleEqualSize-wide, full-height tile with a column of three
        // equalSize squares, on the right in 41 and on the left in 42.
        if (imagePathList.size() == 4) {

            int leftTopX1 = interval + halfWidth;
            int leftTopY1 = 0;

            int left2X2 = 0;
            int left2Y2 = 0;

            int right1X3 = 0;
            int right1Y3 = interval + halfWidth;

            int right2X4 = interval + halfWidth;
            int right2Y4 = interval + halfWidth;

            {
                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                // The grid is filled column by column: image 0 at the top-left, image 1 below it,
                // image 2 at the top-right and image 3 at the bottom-right.
                SingleImageInfo leftTopImageInfo = new SingleImageInfo(imagePathList.get(0), halfWidth, halfWidth, left2X2, left2Y2);
                SingleImageInfo leftBottomImageInfo = new SingleImageInfo(imagePathList.get(1), halfWidth, halfWidth, right1X3, right1Y3);
                SingleImageInfo rightTopImageInfo = new SingleImageInfo(imagePathList.get(2), halfWidth, halfWidth, leftTopX1, leftTopY1);
                SingleImageInfo rightBottomImageInfo = new SingleImageInfo(imagePathList.get(3), halfWidth, halfWidth, right2X4, right2Y4);

                imageInfos.add(leftTopImageInfo);
                imageInfos.add(leftBottomImageInfo);
                imageInfos.add(rightTopImageInfo);
                imageInfos.add(rightBottomImageInfo);

                PingTuModel pingTuModel = new PingTuModel("40", imageInfos, width, width, R.mipmap.normal_40, R.mipmap.selected_40);
                pingTuModelList.add(pingTuModel);
            }
            {
                int topSmallX43 = 0;
                int topSmallY43 = 0;
                int bottomSmallX44 = 0;
                int bottomSmallY44 = equalSize + interval;
                int bottomBigX42 = (equalSize + interval) * 2;
                int bottomBigY42 = doubleEqualSize + interval;
                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                // Image 0 is doubleEqualSize wide and the full width tall, anchored at the origin.
                SingleImageInfo oneImageInfo = new SingleImageInfo(imagePathList.get(0), doubleEqualSize, saveAreaWidth, topSmallX43, topSmallY43);
                // The three small squares all get left doubleEqualSize + interval. Their tops are
                // 0, equalSize + interval and twice that, so they stack to the right of the big
                // tile. In the 1080 px example that is left 725 and tops 0, 370 and 740, and the
                // right edge lands at 1080.
                SingleImageInfo twoImageInfo = new SingleImageInfo(imagePathList.get(1), equalSize, equalSize, bottomBigY42, bottomSmallX44);
                SingleImageInfo threeImageInfo = new SingleImageInfo(imagePathList.get(2), equalSize, equalSize, bottomBigY42, bottomSmallY44);
                SingleImageInfo fourImageInfo = new SingleImageInfo(imagePathList.get(3), equalSize, equalSize, bottomBigY42, bottomBigX42);
                imageInfos.add(oneImageInfo);
                imageInfos.add(twoImageInfo);
                imageInfos.add(threeImageInfo);
                imageInfos.add(fourImageInfo);
                PingTuModel pingTuModel = new PingTuModel("41", imageInfos, width, width, R.mipmap.normal_41, R.mipmap.selected_41);
                pingTuModelList.add(pingTuModel);
            }
            {
                // Layout 42 is the reverse of 41. Three equalSize squares run down the left at
                // tops 0, equalSize + interval and twice that. Image 3, doubleEqualSize wide and
                // the full width tall, sits at left equalSize + interval (370 in the example), so
                // its right edge is 1080.
                int saveLeftSize = doubleEqualSize;
                int firstLeftX45 = 0;
                int firstLeftY45 = 0;
                int secondLeftX46 = 0;
                int secondLeftY46 = equalSize + interval;
                int thirdLeftX47 = 0;
                int thirdLeftY47 = (equalSize + interval) * 2;
                int rightBigX48 = equalSize + interval;
                int rightBigY48 = 0;

                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                SingleImageInfo oneImageInfo = new SingleImageInfo(imagePathList.get(0), equalSize, equalSize, firstLeftX45, firstLeftY45);
                SingleImageInfo twoImageInfo = new SingleImageInfo(imagePathList.get(1), equalSize, equalSize, secondLeftX46, secondLeftY46);
                SingleImageInfo threeImageInfo = new SingleImageInfo(imagePathList.get(2), equalSize, equalSize, thirdLeftX47, thirdLeftY47);
                SingleImageInfo fourImageInfo = new SingleImageInfo(imagePathList.get(3), saveLeftSize, saveAreaWidth, rightBigX48, rightBigY48);
                imageInfos.add(oneImageInfo);
                imageInfos.add(twoImageInfo);
                imageInfos.add(threeImageInfo);
                imageInfos.add(fourImageInfo);
                PingTuModel pingTuModel = new PingTuModel("42", imageInfos, width, width, R.mipmap.normal_42, R.mipmap.selected_42);
                pingTuModelList.add(pingTuModel);
            }
        }
        // Five images give five layouts. In 50, 51 and 52 one halfWidth square sits left, middle
        // or right among four column50Mid squares arranged two per column, in a strip halfWidth
        // high. In 53 and 54 a column53Big square sits beside a column of four littleShort
        // squares, in a strip column53Big high.
        if (imagePathList.size() == 5) {
            {
                int topBigX511 = 0;
                int topBigY511 = 0;
                int topMiddleX512 = halfWidth + interval;
                int topMiddleY512 = 0;
                int topSmallX513 = halfWidth + interval;
                int topSmallY513 = column50Mid + interval;

                // The small squares form two columns, each two high, at lefts halfWidth + interval
                // and halfWidth + column50Mid + 2 × interval. Their tops are 0 and column50Mid +
                // interval, and images 1 to 4 fill them column by column.
                int topRightX514 = halfWidth + column50Mid + interval * 2;
                int topRightY514 = 0;

                int middleRightX515 = halfWidth + column50Mid + interval * 2;
                int middleRightY515 = column50Mid + interval;
                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                SingleImageInfo oneImageInfo = new SingleImageInfo(imagePathList.get(0), halfWidth, halfWidth, topBigX511, topBigY511);
                SingleImageInfo twoImageInfo = new SingleImageInfo(imagePathList.get(1), column50Mid, column50Mid, topMiddleX512, topMiddleY512);
                SingleImageInfo threeImageInfo = new SingleImageInfo(imagePathList.get(2), column50Mid, column50Mid, topSmallX513, topSmallY513);
                SingleImageInfo fourImageInfo = new SingleImageInfo(imagePathList.get(3), column50Mid, column50Mid, topRightX514, topRightY514);
                SingleImageInfo fiveImageInfo = new SingleImageInfo(imagePathList.get(4), column50Mid, column50Mid, middleRightX515, middleRightY515);
                imageInfos.add(oneImageInfo);
                imageInfos.add(twoImageInfo);
                imageInfos.add(threeImageInfo);
                imageInfos.add(fourImageInfo);
                imageInfos.add(fiveImageInfo);
                PingTuModel pingTuModel = new PingTuModel("50", imageInfos, width, halfWidth, R.mipmap.normal_50, R.mipmap.selected_50);
                pingTuModelList.add(pingTuModel);
            }
            {
                // Image 2 is the big square, at left column50Mid + interval. Images 0 and 1 stack
                // to its left, and images 3 and 4 stack at left halfWidth + column50Mid + 2 ×
                // interval.
                int onBigX521 = 0;
                int onBigY521 = 0;
                int twoMiddleX522 = 0;
                int twoMiddleY522 = column50Mid + interval;
                int threeBigX523 = column50Mid + interval;
                int threeBigY523 = 0;
                int fourSmallX524 = halfWidth + column50Mid + interval * 2;
                int fourSmallY524 = 0;
                int fiveSmallX525 = halfWidth + column50Mid + interval * 2;
                int fiveSmallY525 = column50Mid + interval;
                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                SingleImageInfo oneImageInfo = new SingleImageInfo(imagePathList.get(0), column50Mid, column50Mid, onBigX521, onBigY521);
                SingleImageInfo twoImageInfo = new SingleImageInfo(imagePathList.get(1), column50Mid, column50Mid, twoMiddleX522, twoMiddleY522);
                SingleImageInfo threeImageInfo = new SingleImageInfo(imagePathList.get(2), halfWidth, halfWidth, threeBigX523, threeBigY523);
                SingleImageInfo fourImageInfo = new SingleImageInfo(imagePathList.get(3), column50Mid, column50Mid, fourSmallX524, fourSmallY524);
                SingleImageInfo fiveImageInfo = new SingleImageInfo(imagePathList.get(4), column50Mid, column50Mid, fiveSmallX525, fiveSmallY525);
                imageInfos.add(oneImageInfo);
                imageInfos.add(twoImageInfo);
                imageInfos.add(threeImageInfo);
                imageInfos.add(fourImageInfo);
                imageInfos.add(fiveImageInfo);
                PingTuModel pingTuModel = new PingTuModel("51", imageInfos, width, halfWidth, R.mipmap.noraml_51, R.mipmap.selected_51);
                pingTuModelList.add(pingTuModel);
            }
            {
                // Images 0 to 3 fill two columns of small squares at lefts 0 and column50Mid +
                // interval. Image 4, the halfWidth square, sits after them at left 2 ×
                // (column50Mid + interval).
                int leftBigX531 = 0;
                int leftBigY531 = 0;
                int leftBigX532 = 0;
                int leftBigY532 = column50Mid + interval;
                int centerBigX533 = column50Mid + interval;
                int centerBigY533 = 0;
                int centerBigX534 = column50Mid + interval;
                int centerBigY534 = column50Mid + interval;
                int rightBigX535 = interval * 2 + column50Mid * 2;
                int rightBigY535 = 0;
                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                SingleImageInfo oneImageInfo = new SingleImageInfo(imagePathList.get(0), column50Mid, column50Mid, leftBigX531, leftBigY531);
                SingleImageInfo twoImageInfo = new SingleImageInfo(imagePathList.get(1), column50Mid, column50Mid, leftBigX532, leftBigY532);
                SingleImageInfo threeImageInfo = new SingleImageInfo(imagePathList.get(2), column50Mid, column50Mid, centerBigX533, centerBigY533);
                SingleImageInfo fourImageInfo = new SingleImageInfo(imagePathList.get(3), column50Mid, column50Mid, centerBigY534, centerBigX534);
                SingleImageInfo fiveImageInfo = new SingleImageInfo(imagePathList.get(4), halfWidth, halfWidth, rightBigX535, rightBigY535);
                imageInfos.add(oneImageInfo);
                imageInfos.add(twoImageInfo);
                imageInfos.add(threeImageInfo);
                imageInfos.add(fourImageInfo);
                imageInfos.add(fiveImageInfo);
                PingTuModel pingTuModel = new PingTuModel("52", imageInfos, width, halfWidth, R.mipmap.noraml_52, R.mipmap.selected_52);
                pingTuModelList.add(pingTuModel);
            }
            {
                int leftBigX541 = 0;
                int leftBigY541 = 0;
                // The four littleShort squares share left column53Big + interval and step down by
                // littleShort + interval each. The k-th square, counting from 0, has top k ×
                // (littleShort + interval).
                int topSmallX542 = column53Big + interval;
                int topSmallY542 = 0;
                int middleSmallY543 = littleShort + interval;
                int bottomSmallY544 = littleShort * 2 + interval * 2;

                int bottomTinyY545 = littleShort * 3 + interval * 3;
                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                SingleImageInfo oneImageInfo = new SingleImageInfo(imagePathList.get(0), column53Big, column53Big, leftBigX541, leftBigY541);
                SingleImageInfo twoImageInfo = new SingleImageInfo(imagePathList.get(1), littleShort, littleShort, topSmallX542, topSmallY542);
                SingleImageInfo threeImageInfo = new SingleImageInfo(imagePathList.get(2), littleShort, littleShort, topSmallX542, middleSmallY543);
                SingleImageInfo fourImageInfo = new SingleImageInfo(imagePathList.get(3), littleShort, littleShort, topSmallX542, bottomSmallY544);
                SingleImageInfo fiveImageInfo = new SingleImageInfo(imagePathList.get(4), littleShort, littleShort, topSmallX542, bottomTinyY545);
                imageInfos.add(oneImageInfo);
                imageInfos.add(twoImageInfo);
                imageInfos.add(threeImageInfo);
                imageInfos.add(fourImageInfo);
                imageInfos.add(fiveImageInfo);
                PingTuModel pingTuModel = new PingTuModel("53", imageInfos, width, column53Big, R.mipmap.normal_53, R.mipmap.selected_53);
                pingTuModelList.add(pingTuModel);
            }
            {
                // Layout 54 reverses 53. The littleShort column sits at left 0 with the same tops,
                // and image 4, the column53Big square, sits at left littleShort + interval.
                int topSmallX551 = 0;
                int topSmallY551 = 0;
                int middleSmallY552 = interval + littleShort;
                int bottomSmallY553 = littleShort * 2 + interval * 2;

                int bottomTinyY554 = littleShort * 3 + interval * 3;

                int rightBigX555 = littleShort + interval;
                int rightBigY555 = 0;
                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                SingleImageInfo oneImageInfo = new SingleImageInfo(imagePathList.get(0), littleShort, littleShort, topSmallX551, topSmallY551);
                SingleImageInfo twoImageInfo = new SingleImageInfo(imagePathList.get(1), littleShort, littleShort, topSmallX551, middleSmallY552);
                SingleImageInfo threeImageInfo = new SingleImageInfo(imagePathList.get(2), littleShort, littleShort, topSmallX551, bottomSmallY553);
                SingleImageInfo fourImageInfo = new SingleImageInfo(imagePathList.get(3), littleShort, littleShort, topSmallX551, bottomTinyY554);
                SingleImageInfo fiveImageInfo = new SingleImageInfo(imagePathList.get(4), column53Big, column53Big, rightBigX555, rightBigY555);
                imageInfos.add(oneImageInfo);
                imageInfos.add(twoImageInfo);
                imageInfos.add(threeImageInfo);
                imageInfos.add(fourImageInfo);
                imageInfos.add(fiveImageInfo);
                PingTuModel pingTuModel = new PingTuModel("54", imageInfos, width, column53Big, R.mipmap.normal_54, R.mipmap.selected_54);
                pingTuModelList.add(pingTuModel);
            }
        }
        // Six images give a three-by-two grid (60) and a large square with five column60Height
        // squares around it (61).
        if (imagePathList.size() == 6) {
            {
                // 三列 每列两个
                int aX611 = 0;
                int aY611 = 0;
                int aX612 = 0;
                int aY612 = column60Height + interval;
                int bX613 = column60Height + interval;
                int bY613 = 0;
                int bX614 = column60Height + interval;
                int bY614 = column60Height + interval;
                int cX615 = column60Height * 2 + interval * 2;
                int cY615 = 0;
                int cX616 = column60Height * 2 + interval * 2;
                int cY616 = column60Height + interval;
                // All six tiles are column60Height squares. Lefts step by column60Height +
                // interval across three columns, and tops step by the same amount across two rows,
                // filled column by column. The canvas height, 2 × column60Height + interval, is
                // the bottom edge of the second row.
                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                SingleImageInfo oneImageInfo = new SingleImageInfo(imagePathList.get(0), column60Height, column60Height, aX611, aY611);
                SingleImageInfo twoImageInfo = new SingleImageInfo(imagePathList.get(1), column60Height, column60Height, aX612, aY612);
                SingleImageInfo threeImageInfo = new SingleImageInfo(imagePathList.get(2), column60Height, column60Height, bX613, bY613);
                SingleImageInfo fourImageInfo = new SingleImageInfo(imagePathList.get(3), column60Height, column60Height, bX614, bY614);
                SingleImageInfo fiveImageInfo = new SingleImageInfo(imagePathList.get(4), column60Height, column60Height, cX615, cY615);
                SingleImageInfo sixImageInfo = new SingleImageInfo(imagePathList.get(5), column60Height, column60Height, cX616, cY616);
                imageInfos.add(oneImageInfo);
                imageInfos.add(twoImageInfo);
                imageInfos.add(threeImageInfo);
                imageInfos.add(fourImageInfo);
                imageInfos.add(fiveImageInfo);
                imageInfos.add(sixImageInfo);
                PingTuModel pingTuModel = new PingTuModel("60", imageInfos, width, column60Height + column60Height + interval, R.mipmap.normal_60, R.mipmap.selected_60);
                pingTuModelList.add(pingTuModel);
            }
            {
                // 第二种
                int aX6021 = 0;
                int aY6021 = 0;
                int bX6022 = 0;
                int bX6023 = interval + column60Height;
                int bY6022 = interval + column61Big;

                // Image 0 is a column61Big square at the top-left. Images 1 and 2 sit under it at
                // top interval + column61Big, at lefts 0 and interval + column60Height. Images 3
                // to 5 form a column at left interval + column61Big, with tops stepping by
                // interval + column60Height.
                int cX6024 = interval + column61Big;
                int cY6024 = 0;
                int cY6025 = interval + column60Height;
                int cY6026 = (interval + column60Height) * 2;
                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                SingleImageInfo oneImageInfo = new SingleImageInfo(imagePathList.get(0), column61Big, column61Big, aX6021, aY6021);
                SingleImageInfo twoImageInfo = new SingleImageInfo(imagePathList.get(1), column60Height, column60Height, bX6022, bY6022);
                SingleImageInfo threeImageInfo = new SingleImageInfo(imagePathList.get(2), column60Height, column60Height, bX6023, bY6022);
                SingleImageInfo fourImageInfo = new SingleImageInfo(imagePathList.get(3), column60Height, column60Height, cX6024, cY6024);
                SingleImageInfo fiveImageInfo = new SingleImageInfo(imagePathList.get(4), column60Height, column60Height, cX6024, cY6025);
                SingleImageInfo sixImageInfo = new SingleImageInfo(imagePathList.get(5), column60Height, column60Height, cX6024, cY6026);
                imageInfos.add(oneImageInfo);
                imageInfos.add(twoImageInfo);
                imageInfos.add(threeImageInfo);
                imageInfos.add(fourImageInfo);
                imageInfos.add(fiveImageInfo);
                imageInfos.add(sixImageInfo);
                // The canvas height, interval × 2 + column60Height × 3, is the bottom of the right
                // column, whose last tile starts at 2 × (interval + column60Height).
                PingTuModel pingTuModel = new PingTuModel("61", imageInfos, width, interval * 2 + column60Height * 3, R.mipmap.normal_61, R.mipmap.selected_61);
                pingTuModelList.add(pingTuModel);
            }
        }
        // Seven images form one layout. Four column70Height squares make a 2x2 block at offsets 0
        // and interval + column70Height, filled column by column. Three column50Mid squares follow
        // in a column at left 2 × (interval + column70Height), with tops stepping by interval +
        // column50Mid.
        if (imagePathList.size() == 7) {
            {
                int leftBigX711 = 0;
                int leftBigY711 = 0;
                int leftBigY712 = interval + column70Height;
                int middleBigX713 = interval + column70Height;

                int rightSmallX715 = (interval + column70Height) * 2;
                int rightSmallY715 = 0;
                int rightSmallY716 = interval + column50Mid;
                int rightSmallY717 = (interval + column50Mid) * 2;
                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                SingleImageInfo oneImageInfo = new SingleImageInfo(imagePathList.get(0), column70Height, column70Height, leftBigX711, leftBigY711);
                SingleImageInfo twoImageInfo = new SingleImageInfo(imagePathList.get(1), column70Height, column70Height, leftBigX711, leftBigY712);
                SingleImageInfo threeImageInfo = new SingleImageInfo(imagePathList.get(2), column70Height, column70Height, middleBigX713, leftBigY711);
                SingleImageInfo fourImageInfo = new SingleImageInfo(imagePathList.get(3), column70Height, column70Height, middleBigX713, leftBigY712);
                SingleImageInfo fiveImageInfo = new SingleImageInfo(imagePathList.get(4), column50Mid, column50Mid, rightSmallX715, rightSmallY715);
                SingleImageInfo sixImageInfo = new SingleImageInfo(imagePathList.get(5), column50Mid, column50Mid, rightSmallX715, rightSmallY716);
                SingleImageInfo sevenImageInfo = new SingleImageInfo(imagePathList.get(6), column50Mid, column50Mid, rightSmallX715, rightSmallY717);
                imageInfos.add(oneImageInfo);
                imageInfos.add(twoImageInfo);
                imageInfos.add(threeImageInfo);
                imageInfos.add(fourImageInfo);
                imageInfos.add(fiveImageInfo);
                imageInfos.add(sixImageInfo);
                imageInfos.add(sevenImageInfo);
                // The height, 2 × column70Height + interval, is the bottom edge of the 2x2 block.
                PingTuModel pingTuModel = new PingTuModel("70", imageInfos, width, column70Height + column70Height + interval, 0, 0);
                pingTuModelList.add(pingTuModel);
            }
        }
        // Eight images give two layouts. Layout 80 puts two column80LWidth squares on top and two
        // rows of three column60Height squares beneath them. Layout 81 puts two column81Height
        // squares down the left and two columns of three column81SWidth squares beside them.
        if (imagePathList.size() == 8) {
            {
                int leftTopX811 = 0;
                int leftTopY811 = 0;
                int rightTopX812 = column80LWidth + interval;

                int middleRowY813 = column80LWidth + interval;
                int middleX814 = column60Height + interval;
                int rightX815 = (column60Height + interval) * 2;

                // The second small row starts one column60Height plus a gap below the first, at
                // column80LWidth + column60Height + 2 × interval.
                int bottomRowY816 = column80LWidth + column60Height + interval * 2;

                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                SingleImageInfo oneImageInfo = new SingleImageInfo(imagePathList.get(0), column80LWidth, column80LWidth, leftTopX811, leftTopY811);
                SingleImageInfo twoImageInfo = new SingleImageInfo(imagePathList.get(1), column80LWidth, column80LWidth, rightTopX812, leftTopY811);
                SingleImageInfo threeImageInfo = new SingleImageInfo(imagePathList.get(2), column60Height, column60Height, leftTopX811, middleRowY813);
                SingleImageInfo fourImageInfo = new SingleImageInfo(imagePathList.get(3), column60Height, column60Height, middleX814, middleRowY813);
                SingleImageInfo fiveImageInfo = new SingleImageInfo(imagePathList.get(4), column60Height, column60Height, rightX815, middleRowY813);
                SingleImageInfo sixImageInfo = new SingleImageInfo(imagePathList.get(5), column60Height, column60Height, leftTopX811, bottomRowY816);
                SingleImageInfo sevenImageInfo = new SingleImageInfo(imagePathList.get(6), column60Height, column60Height, middleX814, bottomRowY816);
                SingleImageInfo eightImageInfo = new SingleImageInfo(imagePathList.get(7), column60Height, column60Height, rightX815, bottomRowY816);
                imageInfos.add(oneImageInfo);
                imageInfos.add(twoImageInfo);
                imageInfos.add(threeImageInfo);
                imageInfos.add(fourImageInfo);
                imageInfos.add(fiveImageInfo);
                imageInfos.add(sixImageInfo);
                imageInfos.add(sevenImageInfo);
                imageInfos.add(eightImageInfo);
                // column80LWidth + rightX815 works out to column80LWidth + 2 × (column60Height +
                // interval). That is the bottom edge of the last row, its top plus column60Height,
                // so rightX815 is reused here only for its value.
                PingTuModel pingTuModel = new PingTuModel("80", imageInfos, width, column80LWidth + rightX815, R.mipmap.normal_80, R.mipmap.selected_80);
                pingTuModelList.add(pingTuModel);
            }
            {
                int leftTopX821 = 0;
                int leftTopY821 = 0;
                int leftBottomY822 = column81Height + interval;

                int middleX823 = interval + column81Height;
                int middleY824 = interval + column81SWidth;
                int bottomY825 = (interval + column81SWidth) * 2;

                // The two small columns sit at lefts interval + column81Height and column81Height
                // + column81SWidth + 2 × interval. Each has tops 0, interval + column81SWidth and
                // twice that. Images 2 to 4 fill the first column and images 5 to 7 the second.
                int rightX826 = column81Height + column81SWidth + interval * 2;

                ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
                SingleImageInfo oneImageInfo = new SingleImageInfo(imagePathList.get(0), column81Height, column81Height, leftTopX821, leftTopY821);
                SingleImageInfo twoImageInfo = new SingleImageInfo(imagePathList.get(1), column81Height, column81Height, leftTopX821, leftBottomY822);
                SingleImageInfo threeImageInfo = new SingleImageInfo(imagePathList.get(2), column81SWidth, column81SWidth, middleX823, leftTopY821);
                SingleImageInfo fourImageInfo = new SingleImageInfo(imagePathList.get(3), column81SWidth, column81SWidth, middleX823, middleY824);
                SingleImageInfo fiveImageInfo = new SingleImageInfo(imagePathList.get(4), column81SWidth, column81SWidth, middleX823, bottomY825);

                SingleImageInfo sixImageInfo = new SingleImageInfo(imagePathList.get(5), column81SWidth, column81SWidth, rightX826, leftTopY821);
                SingleImageInfo sevenImageInfo = new SingleImageInfo(imagePathList.get(6), column81SWidth, column81SWidth, rightX826, middleY824);
                SingleImageInfo eightImageInfo = new SingleImageInfo(imagePathList.get(7), column81SWidth, column81SWidth, rightX826, bottomY825);
                imageInfos.add(oneImageInfo);
                imageInfos.add(twoImageInfo);
                imageInfos.add(threeImageInfo);
                imageInfos.add(fourImageInfo);
                imageInfos.add(fiveImageInfo);
                imageInfos.add(sixImageInfo);
                imageInfos.add(sevenImageInfo);
                imageInfos.add(eightImageInfo);
                // The height, 2 × column81Height + interval, is the bottom edge of the left pair
                // of squares.
                PingTuModel pingTuModel = new PingTuModel("81", imageInfos, width, column81Height + column81Height + interval, R.mipmap.normal_81, R.mipmap.selected_81);
                pingTuModelList.add(pingTuModel);
            }
        }
        // Nine images form one 3x3 grid of column60Height squares. Offsets step by interval +
        // column60Height, and the grid is filled column by column, so images 0 to 2 make the left
        // column.
        if (imagePathList.size() == 9) {
            int firstX91 = 0;
            int secondX92 = interval + column60Height;
            int thirdX93 = (interval + column60Height) * 2;

            int firstY91 = 0;
            int secondY92 = interval + column60Height;
            int thirdY93 = (interval + column60Height) * 2;

            ArrayList<SingleImageInfo> imageInfos = new ArrayList<>();
            SingleImageInfo oneImageInfo = new SingleImageInfo(imagePathList.get(0), column60Height, column60Height, firstX91, firstY91);
            SingleImageInfo twoImageInfo = new SingleImageInfo(imagePathList.get(1), column60Height, column60Height, firstX91, secondY92);
            SingleImageInfo threeImageInfo = new SingleImageInfo(imagePathList.get(2), column60Height, column60Height, firstX91, thirdY93);
            SingleImageInfo fourImageInfo = new SingleImageInfo(imagePathList.get(3), column60Height, column60Height, secondX92, firstY91);
            SingleImageInfo fiveImageInfo = new SingleImageInfo(imagePathList.get(4), column60Height, column60Height, secondX92, secondY92);
            SingleImageInfo sixImageInfo = new SingleImageInfo(imagePathList.get(5), column60Height, column60Height, secondX92, thirdY93);
            SingleImageInfo sevenImageInfo = new SingleImageInfo(imagePathList.get(6), column60Height, column60Height, thirdX93, firstY91);
            SingleImageInfo eightImageInfo = new SingleImageInfo(imagePathList.get(7), column60Height, column60Height, thirdX93, secondY92);
            SingleImageInfo nineImageInfo = new SingleImageInfo(imagePathList.get(8), column60Height, column60Height, thirdX93, thirdY93);
            imageInfos.add(oneImageInfo);
            imageInfos.add(twoImageInfo);
            imageInfos.add(threeImageInfo);
            imageInfos.add(fourImageInfo);
            imageInfos.add(fiveImageInfo);
            imageInfos.add(sixImageInfo);
            imageInfos.add(sevenImageInfo);
            imageInfos.add(eightImageInfo);
            imageInfos.add(nineImageInfo);
            // Layout 90 uses the full width as its height, giving a square canvas.
            PingTuModel pingTuModel = new PingTuModel("90", imageInfos, width, width, 0, 0);
            pingTuModelList.add(pingTuModel);
        }
        // The list holds one model per layout built, or is empty for counts outside 2 to 9.
        return pingTuModelList;
    }

    /**
     * Reads widthPixels from the display metrics of the activity ActivityStackUtils returns as on
     * top.
     */
    public static int getScreenWidth() {
        Resources resources = ActivityStackUtils.getTopActivity().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

}
