/*
 * Produces the home-screen response for an RxJava 2 stream from a JSON payload embedded in the
 * source rather than from a network call. The singleton implements ObservableOnSubscribe, the
 * callback type taken by Observable.create, so each subscription runs subscribe anew. That run
 * parses the whole payload into a HomeResponse, emits it once and completes. The object holds no
 * fields and keeps nothing between runs, so one instance can serve any number of subscribers, each
 * getting its own freshly parsed object graph. Which thread does the parsing is left to whatever
 * scheduler the caller applies when subscribing.
 */
package com.if1001.shuixibao.feature.home.model

import com.google.gson.Gson
import com.if1001.shuixibao.feature.home.custom.bean.HomeResponse
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// 用本地测试数据模拟首页接口返回
internal object RequestInfoSubscribe : ObservableOnSubscribe<com.if1001.shuixibao.feature.home.custom.bean.HomeResponse?> {
    @Throws(Exception::class)
    override fun subscribe(e: ObservableEmitter<com.if1001.shuixibao.feature.home.custom.bean.HomeResponse?>) {
        // The payload has top-level code, message and data keys. Data holds banner with two
        // entries, minorIconList with four, gridVideos, squareVideos and rectangleVideos with one
        // group each, banner_middle with one entry, and a long flat videoTemplates list. The grid
        // group has six templates and an empty ads array. Square and rectangle groups also hold
        // six templates each but omit keys the grid group has, such as showMore and count. Entries
        // are not uniform. Some templates carry a tag key, some leave it empty, and others lack it
        // entirely. squareCoverUrl is absent in a few entries and an empty string in others.
        // iconUrl and topicColor are JSON null. The last minorIconList entry alone adds labelType.
        // Mapped fields must therefore tolerate missing and null values.
        val testJson = "{\n" +
                "    \"code\": 0,\n" +
                "    \"message\": \"success\",\n" +
                "    \"data\": {\n" +
                "        \"banner\": [\n" +
                "            {\n" +
                "                \"id\": \"1154369160805871617\",\n" +
                "                \"adName\": \"相册MV\",\n" +
                "                \"picUrl\": \"https://static.media.example/upload/20190906/5631c654da4c4e33b8aeb6c8ce29ce06.png\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1154369160805871617\",\n" +
                "                \"adName\": \"相册MV\",\n" +
                "                \"picUrl\": \"https://static.media.example/upload/20190906/5631c654da4c4e33b8aeb6c8ce29ce06.png\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"minorIconList\": [\n" +
                "            {\n" +
                "                \"id\": \"1154369160805871617\",\n" +
                "                \"adName\": \"相册MV\",\n" +
                "                \"adTitle\": \"相册MV\",\n" +
                "                \"type\": 35,\n" +
                "                \"adPage\": 1,\n" +
                "                \"picUrl\": \"https://static.media.example/upload/20190821/02770fb7c31349b4827f1dec29c08820.png\",\n" +
                "                \"picUrls\": \"[\\\"https://static.media.example/upload/20190821/c9d7f80312ec43008a8e1b880aca3ee9.png\\\"]\",\n" +
                "                \"picUrlList\": [\n" +
                "                    \"https://static.media.example/upload/20190821/c9d7f80312ec43008a8e1b880aca3ee9.png\"\n" +
                "                ],\n" +
                "                \"picWidth\": 0,\n" +
                "                \"picHeight\": 0,\n" +
                "                \"redirectType\": 19,\n" +
                "                \"platform\": 255,\n" +
                "                \"minCversion\": 3300,\n" +
                "                \"maxCversion\": 0,\n" +
                "                \"userType\": 255,\n" +
                "                \"startTime\": 1564058177000,\n" +
                "                \"endTime\": 1595606400000,\n" +
                "                \"sort\": 4,\n" +
                "                \"adLabel\": 0,\n" +
                "                \"updateTime\": 1566571860000,\n" +
                "                \"adStyle\": 0,\n" +
                "                \"multiUrl\": false,\n" +
                "                \"labelText\": \"\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1154368487905292290\",\n" +
                "                \"adName\": \"视频剪辑\",\n" +
                "                \"adTitle\": \"视频剪辑\",\n" +
                "                \"type\": 35,\n" +
                "                \"adPage\": 1,\n" +
                "                \"picUrl\": \"https://static.media.example/upload/20190805/765653e6da01431797f31a5a8ccb2f46.png\",\n" +
                "                \"picUrls\": \"[\\\"https://static.media.example/upload/20190805/c7508698ed844084a532ead82ce73ca5.png\\\"]\",\n" +
                "                \"picUrlList\": [\n" +
                "                    \"https://static.media.example/upload/20190805/c7508698ed844084a532ead82ce73ca5.png\"\n" +
                "                ],\n" +
                "                \"picWidth\": 0,\n" +
                "                \"picHeight\": 0,\n" +
                "                \"redirectType\": 13,\n" +
                "                \"platform\": 255,\n" +
                "                \"minCversion\": 3300,\n" +
                "                \"maxCversion\": 0,\n" +
                "                \"userType\": 255,\n" +
                "                \"startTime\": 1564058011000,\n" +
                "                \"endTime\": 1595606400000,\n" +
                "                \"sort\": 3,\n" +
                "                \"adLabel\": 0,\n" +
                "                \"updateTime\": 1566571869000,\n" +
                "                \"adStyle\": 0,\n" +
                "                \"multiUrl\": false,\n" +
                "                \"labelText\": \"\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1154369632820260866\",\n" +
                "                \"adName\": \"魔法拍摄\",\n" +
                "                \"adTitle\": \"魔法拍摄\",\n" +
                "                \"type\": 35,\n" +
                "                \"adPage\": 1,\n" +
                "                \"picUrl\": \"https://static.media.example/upload/20190805/ce6be6156f224e77a5a8e2c0de3277e9.png\",\n" +
                "                \"picUrls\": \"[\\\"https://static.media.example/upload/20190805/eb950755435c4ea7bedaf6babf305eec.png\\\"]\",\n" +
                "                \"picUrlList\": [\n" +
                "                    \"https://static.media.example/upload/20190805/eb950755435c4ea7bedaf6babf305eec.png\"\n" +
                "                ],\n" +
                "                \"picWidth\": 0,\n" +
                "                \"picHeight\": 0,\n" +
                "                \"redirectType\": 14,\n" +
                "                \"platform\": 255,\n" +
                "                \"minCversion\": 3300,\n" +
                "                \"maxCversion\": 0,\n" +
                "                \"userType\": 255,\n" +
                "                \"startTime\": 1564058293000,\n" +
                "                \"endTime\": 1595606400000,\n" +
                "                \"sort\": 2,\n" +
                "                \"adLabel\": 0,\n" +
                "                \"updateTime\": 1565012337000,\n" +
                "                \"adStyle\": 0,\n" +
                "                \"multiUrl\": false,\n" +
                "                \"labelText\": \"\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1164912036207788033\",\n" +
                "                \"adName\": \"卡点神器\",\n" +
                "                \"adTitle\": \"卡点神器\",\n" +
                "                \"type\": 35,\n" +
                "                \"adPage\": 1,\n" +
                "                \"picUrl\": \"https://static.media.example/upload/20190823/5001982e199e4256a830bae9a6bcfe95.png\",\n" +
                "                \"picUrls\": \"[\\\"https://static.media.example/upload/20190823/e8c58cf2ab4d437fbb124a2c36a3b34d.png\\\"]\",\n" +
                "                \"picUrlList\": [\n" +
                "                    \"https://static.media.example/upload/20190823/e8c58cf2ab4d437fbb124a2c36a3b34d.png\"\n" +
                "                ],\n" +
                "                \"picWidth\": 0,\n" +
                "                \"picHeight\": 0,\n" +
                "                \"redirectType\": 24,\n" +
                "                \"platform\": 255,\n" +
                "                \"minCversion\": 3500,\n" +
                "                \"maxCversion\": 10000,\n" +
                "                \"userType\": 255,\n" +
                "                \"startTime\": 1566571548000,\n" +
                "                \"endTime\": 1598112000000,\n" +
                "                \"sort\": 1,\n" +
                "                \"adLabel\": 0,\n" +
                "                \"updateTime\": 1567148031000,\n" +
                "                \"adStyle\": 0,\n" +
                "                \"multiUrl\": false,\n" +
                "                \"labelType\": 0,\n" +
                "                \"labelText\": \"new\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"gridVideos\": [\n" +
                "            {\n" +
                "                \"classifyId\": \"1167479953059442690\",\n" +
                "                \"classifyName\": \"推荐模版\",\n" +
                "                \"classifyType\": 2,\n" +
                "                \"iconUrl\": null,\n" +
                "                \"showMore\": 1,\n" +
                "                \"topicUrl\": \"https://static.media.example/upload/20190831/a2dde25eec8340968ce860128347ef14.png\",\n" +
                "                \"topicColor\": null,\n" +
                "                \"name\": \"推荐模版\",\n" +
                "                \"describe\": \"小编真心推荐\",\n" +
                "                \"count\": 5785231,\n" +
                "                \"videoTemplates\": [\n" +
                "                    {\n" +
                "                        \"id\": \"1171616518291779586\",\n" +
                "                        \"idCode\": \"198591\",\n" +
                "                        \"name\": \"野狼Disco\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190911/e695bc71ecf54e7f9cdf19dec6c9151e.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190911/bdb97febec6543d7b1314cf33962589a.JPG\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 1504758,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568195949000,\n" +
                "                        \"visitCountStr\": \"150.4w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": true,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190911/bdb97febec6543d7b1314cf33962589a.JPG\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1168781880838037505\",\n" +
                "                        \"idCode\": \"568658\",\n" +
                "                        \"name\": \"花好月圆\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190903/c81e9f537ffe40f594fdcf88d5110f3b.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190903/75a7d43b98114b12b244c4fbd4611644.jpg\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 3542353,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568097708000,\n" +
                "                        \"visitCountStr\": \"354.2w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": false,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190903/75a7d43b98114b12b244c4fbd4611644.jpg\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1169920418111430657\",\n" +
                "                        \"idCode\": \"515033\",\n" +
                "                        \"name\": \"遇见卡点\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190906/450eaf82c1274d2297de5d3664761a10.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190906/fbd4581e56744555be38533e2b09b2e5.JPG\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 1989144,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568195949000,\n" +
                "                        \"visitCountStr\": \"198.9w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": true,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190906/fbd4581e56744555be38533e2b09b2e5.JPG\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1169906120316297218\",\n" +
                "                        \"idCode\": \"009417\",\n" +
                "                        \"name\": \"嫦娥奔月\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190906/8d602ce74af746dead22b8fe08ba3676.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190906/c5f6f5914de34dfab0af1b9cd2bea006.jpg\",\n" +
                "                        \"tag\": \"VIP\",\n" +
                "                        \"lockType\": 2,\n" +
                "                        \"visitCount\": 2322099,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568097742000,\n" +
                "                        \"visitCountStr\": \"232.2w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": false,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190906/c5f6f5914de34dfab0af1b9cd2bea006.jpg\",\n" +
                "                        \"templateLockType\": 2\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1171709595664707586\",\n" +
                "                        \"idCode\": \"982320\",\n" +
                "                        \"name\": \"虫虫Disco\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190911/6a9955a7943f4a91a7f0ed917bd9ddf2.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190911/130b362cb83a4ec8a38eb0cb95c66511.jpg\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 1913446,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568195949000,\n" +
                "                        \"visitCountStr\": \"191.3w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": true,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190911/130b362cb83a4ec8a38eb0cb95c66511.jpg\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1170988108339089410\",\n" +
                "                        \"idCode\": \"581244\",\n" +
                "                        \"name\": \"贴纸特效\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190909/17c1244f222f48e1b1d8457555550a35.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190909/5cb36704431e419e967299018690718c.jpg\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 661811,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568195949000,\n" +
                "                        \"visitCountStr\": \"66.1w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": true,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190909/5cb36704431e419e967299018690718c.jpg\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"ads\": []\n" +
                "            }\n" +
                "        ],\n" +
                "        \"squareVideos\": [\n" +
                "            {\n" +
                "                \"classifyId\": \"1167479953059442690\",\n" +
                "                \"classifyName\": \"热门主题 \uD83D\uDC2E\",\n" +
                "                \"name\": \"热门主题 \uD83D\uDC2E\",\n" +
                "                \"describe\": \"小编真心推荐\",\n" +
                "                \"videoTemplates\": [\n" +
                "                    {\n" +
                "                        \"id\": \"1169453639455178753\",\n" +
                "                        \"idCode\": \"198591\",\n" +
                "                        \"name\": \"Drops比心\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190911/e695bc71ecf54e7f9cdf19dec6c9151e.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190905/51b20ecc147644c48e4c021ff2d0e92c.jpg\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 1504758,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568195949000,\n" +
                "                        \"visitCountStr\": \"150.4w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": true,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190905/51b20ecc147644c48e4c021ff2d0e92c.jpg\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1164377849139015682\",\n" +
                "                        \"idCode\": \"568658\",\n" +
                "                        \"name\": \"三维空间\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190903/c81e9f537ffe40f594fdcf88d5110f3b.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190822/781795edb509411b9af1a8e9119db74e.jpg\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 3542353,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568097708000,\n" +
                "                        \"visitCountStr\": \"354.2w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": false,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190822/781795edb509411b9af1a8e9119db74e.jpg\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1169920418111430657\",\n" +
                "                        \"idCode\": \"515033\",\n" +
                "                        \"name\": \"遇见卡点\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190906/450eaf82c1274d2297de5d3664761a10.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190906/fbd4581e56744555be38533e2b09b2e5.JPG\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 1989144,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568195949000,\n" +
                "                        \"visitCountStr\": \"198.9w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": true,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190906/fbd4581e56744555be38533e2b09b2e5.JPG\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1169906120316297218\",\n" +
                "                        \"idCode\": \"009417\",\n" +
                "                        \"name\": \"嫦娥奔月\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190906/8d602ce74af746dead22b8fe08ba3676.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190906/c5f6f5914de34dfab0af1b9cd2bea006.jpg\",\n" +
                "                        \"tag\": \"VIP\",\n" +
                "                        \"lockType\": 2,\n" +
                "                        \"visitCount\": 2322099,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568097742000,\n" +
                "                        \"visitCountStr\": \"232.2w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": false,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190906/c5f6f5914de34dfab0af1b9cd2bea006.jpg\",\n" +
                "                        \"templateLockType\": 2\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1171709595664707586\",\n" +
                "                        \"idCode\": \"982320\",\n" +
                "                        \"name\": \"虫虫Disco\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190911/6a9955a7943f4a91a7f0ed917bd9ddf2.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190911/130b362cb83a4ec8a38eb0cb95c66511.jpg\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 1913446,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568195949000,\n" +
                "                        \"visitCountStr\": \"191.3w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": true,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190911/130b362cb83a4ec8a38eb0cb95c66511.jpg\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1170988108339089410\",\n" +
                "                        \"idCode\": \"581244\",\n" +
                "                        \"name\": \"贴纸特效\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190909/17c1244f222f48e1b1d8457555550a35.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190909/5cb36704431e419e967299018690718c.jpg\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 661811,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568195949000,\n" +
                "                        \"visitCountStr\": \"66.1w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": true,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190909/5cb36704431e419e967299018690718c.jpg\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        ],\n" +
                "        \"rectangleVideos\": [\n" +
                "            {\n" +
                "                \"classifyId\": \"1167479953059442690\",\n" +
                "                \"classifyName\": \"图片主题 \uD83D\uDC2E\",\n" +
                "                \"name\": \"图片主题\",\n" +
                "                \"describe\": \"小编真心推荐\",\n" +
                "                \"videoTemplates\": [\n" +
                "                    {\n" +
                "                        \"id\": \"1169453639455178753\",\n" +
                "                        \"idCode\": \"198591\",\n" +
                "                        \"name\": \"Drops比心\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190911/e695bc71ecf54e7f9cdf19dec6c9151e.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190905/51b20ecc147644c48e4c021ff2d0e92c.jpg\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 1504758,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568195949000,\n" +
                "                        \"visitCountStr\": \"150.4w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": true,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190905/51b20ecc147644c48e4c021ff2d0e92c.jpg\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1164377849139015682\",\n" +
                "                        \"idCode\": \"568658\",\n" +
                "                        \"name\": \"三维空间\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190903/c81e9f537ffe40f594fdcf88d5110f3b.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190822/781795edb509411b9af1a8e9119db74e.jpg\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 3542353,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568097708000,\n" +
                "                        \"visitCountStr\": \"354.2w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": false,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190822/781795edb509411b9af1a8e9119db74e.jpg\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1169920418111430657\",\n" +
                "                        \"idCode\": \"515033\",\n" +
                "                        \"name\": \"遇见卡点\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190906/450eaf82c1274d2297de5d3664761a10.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190906/fbd4581e56744555be38533e2b09b2e5.JPG\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 1989144,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568195949000,\n" +
                "                        \"visitCountStr\": \"198.9w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": true,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190906/fbd4581e56744555be38533e2b09b2e5.JPG\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1169906120316297218\",\n" +
                "                        \"idCode\": \"009417\",\n" +
                "                        \"name\": \"嫦娥奔月\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190906/8d602ce74af746dead22b8fe08ba3676.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190906/c5f6f5914de34dfab0af1b9cd2bea006.jpg\",\n" +
                "                        \"tag\": \"VIP\",\n" +
                "                        \"lockType\": 2,\n" +
                "                        \"visitCount\": 2322099,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568097742000,\n" +
                "                        \"visitCountStr\": \"232.2w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": false,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190906/c5f6f5914de34dfab0af1b9cd2bea006.jpg\",\n" +
                "                        \"templateLockType\": 2\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1171709595664707586\",\n" +
                "                        \"idCode\": \"982320\",\n" +
                "                        \"name\": \"虫虫Disco\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190911/6a9955a7943f4a91a7f0ed917bd9ddf2.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190911/130b362cb83a4ec8a38eb0cb95c66511.jpg\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 1913446,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568195949000,\n" +
                "                        \"visitCountStr\": \"191.3w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": true,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190911/130b362cb83a4ec8a38eb0cb95c66511.jpg\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"id\": \"1170988108339089410\",\n" +
                "                        \"idCode\": \"581244\",\n" +
                "                        \"name\": \"贴纸特效\",\n" +
                "                        \"videoUrl\": \"https://static.media.example/upload/20190909/17c1244f222f48e1b1d8457555550a35.mp4\",\n" +
                "                        \"coverUrl\": \"https://static.media.example/upload/20190909/5cb36704431e419e967299018690718c.jpg\",\n" +
                "                        \"lockType\": 0,\n" +
                "                        \"visitCount\": 661811,\n" +
                "                        \"templateType\": 1,\n" +
                "                        \"gifWidth\": 544,\n" +
                "                        \"gifHeight\": 960,\n" +
                "                        \"onlineTime\": 1568195949000,\n" +
                "                        \"visitCountStr\": \"66.1w\",\n" +
                "                        \"fixed\": 0,\n" +
                "                        \"latest\": true,\n" +
                "                        \"itemType\": 1,\n" +
                "                        \"squareCoverUrl\": \"https://static.media.example/upload/20190909/5cb36704431e419e967299018690718c.jpg\",\n" +
                "                        \"templateLockType\": 0\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        ],\n" +
                "        \"banner_middle\": [\n" +
                "            {\n" +
                "                \"id\": \"1154369160805871617\",\n" +
                "                \"adName\": \"相册MV\",\n" +
                "                \"picUrl\": \"https://static.media.example/upload/20190822/8c64af3416394301bb80fb2a5818c0aa.png\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"videoTemplates\": [\n" +
                "            {\n" +
                "                \"id\": \"1171616518291779586\",\n" +
                "                \"idCode\": \"198591\",\n" +
                "                \"name\": \"野狼Disco\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190911/e695bc71ecf54e7f9cdf19dec6c9151e.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190911/bdb97febec6543d7b1314cf33962589a.JPG\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 1504758,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1568195949000,\n" +
                "                \"visitCountStr\": \"150.4w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": true,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190911/bdb97febec6543d7b1314cf33962589a.JPG\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1168781880838037505\",\n" +
                "                \"idCode\": \"568658\",\n" +
                "                \"name\": \"花好月圆\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190903/c81e9f537ffe40f594fdcf88d5110f3b.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190903/75a7d43b98114b12b244c4fbd4611644.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 3542353,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1568097708000,\n" +
                "                \"visitCountStr\": \"354.2w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190903/75a7d43b98114b12b244c4fbd4611644.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1169920418111430657\",\n" +
                "                \"idCode\": \"515033\",\n" +
                "                \"name\": \"遇见卡点\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190906/450eaf82c1274d2297de5d3664761a10.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190906/fbd4581e56744555be38533e2b09b2e5.JPG\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 1989144,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1568195949000,\n" +
                "                \"visitCountStr\": \"198.9w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": true,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190906/fbd4581e56744555be38533e2b09b2e5.JPG\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1169906120316297218\",\n" +
                "                \"idCode\": \"009417\",\n" +
                "                \"name\": \"嫦娥奔月\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190906/8d602ce74af746dead22b8fe08ba3676.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190906/c5f6f5914de34dfab0af1b9cd2bea006.jpg\",\n" +
                "                \"tag\": \"VIP\",\n" +
                "                \"lockType\": 2,\n" +
                "                \"visitCount\": 2322099,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1568097742000,\n" +
                "                \"visitCountStr\": \"232.2w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190906/c5f6f5914de34dfab0af1b9cd2bea006.jpg\",\n" +
                "                \"templateLockType\": 2\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1171709595664707586\",\n" +
                "                \"idCode\": \"982320\",\n" +
                "                \"name\": \"虫虫Disco\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190911/6a9955a7943f4a91a7f0ed917bd9ddf2.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190911/130b362cb83a4ec8a38eb0cb95c66511.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 1913446,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1568195949000,\n" +
                "                \"visitCountStr\": \"191.3w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": true,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190911/130b362cb83a4ec8a38eb0cb95c66511.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1169067408057634818\",\n" +
                "                \"idCode\": \"849329\",\n" +
                "                \"name\": \"千里共婵娟\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190904/3fc34b9258274211bd46a9fbf8b6d634.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190904/65dd108b3b9f4f6093e8ef3d675745e7.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 2296591,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1568017742000,\n" +
                "                \"visitCountStr\": \"229.6w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190904/65dd108b3b9f4f6093e8ef3d675745e7.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1171626949366444033\",\n" +
                "                \"idCode\": \"992430\",\n" +
                "                \"name\": \"玉兔送祝福\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190911/08b7bfa954484909b0ea9a1dc707e8a8.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190911/e733755c2f1d4d45b9959997083b7127.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 2596303,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1568195949000,\n" +
                "                \"visitCountStr\": \"259.6w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": true,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190911/e733755c2f1d4d45b9959997083b7127.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1169182517979480066\",\n" +
                "                \"idCode\": \"185222\",\n" +
                "                \"name\": \"教师节快乐\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190904/9b81a7c5e6d64660ac9c4ee566fca628.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190904/e69c5d64e82f4393ba884e5b4697fe14.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 1571993,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567826547000,\n" +
                "                \"visitCountStr\": \"157.1w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190904/e69c5d64e82f4393ba884e5b4697fe14.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1169891921234108417\",\n" +
                "                \"idCode\": \"398818\",\n" +
                "                \"name\": \"满天星河\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190906/d43b16dcc7254baa9669b84475672b2a.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190906/7ac4149bb56a4341b7382eccef6d69f7.png\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 4487885,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567916364000,\n" +
                "                \"visitCountStr\": \"448.7w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190906/7ac4149bb56a4341b7382eccef6d69f7.png\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1169453639455178753\",\n" +
                "                \"idCode\": \"802373\",\n" +
                "                \"name\": \"Drops比心\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190905/87a433d72b424378901eb36bfceb2a19.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190905/51b20ecc147644c48e4c021ff2d0e92c.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 3236775,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567754394000,\n" +
                "                \"visitCountStr\": \"323.6w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190905/51b20ecc147644c48e4c021ff2d0e92c.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1168845022272098305\",\n" +
                "                \"idCode\": \"109679\",\n" +
                "                \"name\": \"跑调快闪\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190903/3f2267552a6e492490fac3f34ca06a5d.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190903/6c8d870818524301ba242c8bd4ebfcfe.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 3656124,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567590003000,\n" +
                "                \"visitCountStr\": \"365.6w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190903/6c8d870818524301ba242c8bd4ebfcfe.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1168767250459762690\",\n" +
                "                \"idCode\": \"377418\",\n" +
                "                \"name\": \"百因必有果\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190903/57f5921f52d84778b69f8128d7c97fc0.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190903/5b31d169883041078d2710e430bd1713.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 5774646,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567505576000,\n" +
                "                \"visitCountStr\": \"577.4w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190903/5b31d169883041078d2710e430bd1713.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1168457718823067650\",\n" +
                "                \"idCode\": \"944140\",\n" +
                "                \"name\": \"呼吸快闪\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190902/1af08e18cdb942619fc1e4bdeaee87b9.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190902/eac7c0a7ea1e4b8f8738c263fc91e4bd.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 3302022,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567428885000,\n" +
                "                \"visitCountStr\": \"330.2w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190902/eac7c0a7ea1e4b8f8738c263fc91e4bd.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1168461897700417537\",\n" +
                "                \"idCode\": \"708562\",\n" +
                "                \"name\": \"终于等到你\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190902/f1fde23412504cc596af4c076ddffb21.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190902/04a6e5650637481896ad2d765412b7a0.jpg\",\n" +
                "                \"tag\": \"VIP\",\n" +
                "                \"lockType\": 2,\n" +
                "                \"visitCount\": 2794809,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567428885000,\n" +
                "                \"visitCountStr\": \"279.4w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190902/04a6e5650637481896ad2d765412b7a0.jpg\",\n" +
                "                \"templateLockType\": 2\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1167333233004863490\",\n" +
                "                \"idCode\": \"504813\",\n" +
                "                \"name\": \"开学倒计时\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190830/dd678736098d40789c597089243bd3b2.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190903/15002ca54fad42628ba73b23977baac2.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 2566791,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567148905000,\n" +
                "                \"visitCountStr\": \"256.6w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190903/15002ca54fad42628ba73b23977baac2.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1164377849139015682\",\n" +
                "                \"idCode\": \"318300\",\n" +
                "                \"name\": \"三维空间\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190822/03622bffeff94438bb3fc5d15218c728.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190822/781795edb509411b9af1a8e9119db74e.jpg\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 4154993,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"415.4w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190822/781795edb509411b9af1a8e9119db74e.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1166342469521129474\",\n" +
                "                \"idCode\": \"948442\",\n" +
                "                \"name\": \"color卡点\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190827/881b7987c11f4a7093035b4aa65cdc40.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190827/0370e32b992047d5b505c8dcd1c6d4fd.jpg\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 7281270,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"728.1w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190827/0370e32b992047d5b505c8dcd1c6d4fd.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1165830586078736385\",\n" +
                "                \"idCode\": \"839739\",\n" +
                "                \"name\": \"吓我一跳\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190826/986ce59e240442b28c8e79ada916a572.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190826/5dbaa505fab04b4ead7b1f57c6d220dd.JPG\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 10702016,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"1070.2w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190826/5dbaa505fab04b4ead7b1f57c6d220dd.JPG\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1165095641530118146\",\n" +
                "                \"idCode\": \"997394\",\n" +
                "                \"name\": \"杂志风快闪\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190824/a0f41bd98259456baf484b1317b4d924.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190824/283644d51e8c4df58aef1a2c450294b9.png\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 3026894,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"302.6w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190824/283644d51e8c4df58aef1a2c450294b9.png\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1165813564032823297\",\n" +
                "                \"idCode\": \"218185\",\n" +
                "                \"name\": \"出现又离开\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190826/79c3e5a611514fa3acd3996e9fea1343.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190826/76ddcb6b8f464e9f9af4376cd9fcbbf4.png\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 4964634,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"496.4w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190826/76ddcb6b8f464e9f9af4376cd9fcbbf4.png\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1166348330297606145\",\n" +
                "                \"idCode\": \"037387\",\n" +
                "                \"name\": \"独角兽卡点\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190827/9d12f52179f6485c85968c24e9b94878.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190827/dd0fa271399548158574d1f74d09c2b2.jpg\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 6165127,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"616.5w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190827/dd0fa271399548158574d1f74d09c2b2.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1165807837402771458\",\n" +
                "                \"idCode\": \"954233\",\n" +
                "                \"name\": \"Lutra快闪\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190826/34e756e370064dceb46e10d3bde3a0b3.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190826/e041f12d543a49619430eabcb61211f4.png\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 1484164,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"148.4w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190826/e041f12d543a49619430eabcb61211f4.png\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1165824560193482754\",\n" +
                "                \"idCode\": \"461361\",\n" +
                "                \"name\": \"五年怎么过的\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190826/91f52e894e4c488eab74cc6a56cafafe.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190826/1966dada051d4a8bb2e5b5e29241717b.png\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 9005636,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"900.5w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190826/1966dada051d4a8bb2e5b5e29241717b.png\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1165089586595115010\",\n" +
                "                \"idCode\": \"429365\",\n" +
                "                \"name\": \"月亮之上\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190824/a98328663c8c49f8a3a57800bee265fd.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190824/07a61f962faa474ea8ba2aedbccf3393.png\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 3735364,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"373.5w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190824/07a61f962faa474ea8ba2aedbccf3393.png\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1143354155721695234\",\n" +
                "                \"idCode\": \"039760\",\n" +
                "                \"name\": \"我的秘密\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190625/b628e8afc2d44e6095e5783868a0fc26.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190625/5e5f502be2164d0685829f87c49b7208.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 7395153,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1561431848000,\n" +
                "                \"visitCountStr\": \"739.5w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1165869372720427010\",\n" +
                "                \"idCode\": \"839870\",\n" +
                "                \"name\": \"走火入魔\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190826/7dc6d75103ef4f20b2f96cb7d8cb2306.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190826/2a4a065c8114480ab35b55b77548e370.png\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 3859159,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"385.9w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190826/2a4a065c8114480ab35b55b77548e370.png\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1166588643196944386\",\n" +
                "                \"idCode\": \"774080\",\n" +
                "                \"name\": \"攀登\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190828/afb6c98d8c4042d2b5a9e2331e01c186.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190828/2f03f660fe6940ec892528957ae3d750.jpg\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 3192535,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"319.2w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190828/2f03f660fe6940ec892528957ae3d750.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1166341264619225089\",\n" +
                "                \"idCode\": \"813102\",\n" +
                "                \"name\": \"我想出去玩\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190827/c9523c750a3d42faa8b54cc3a1f77ac2.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190827/3fed20a4fba240bfbdc6ae026dc70058.jpg\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 3693147,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"369.3w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190827/3fed20a4fba240bfbdc6ae026dc70058.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1143349130488324098\",\n" +
                "                \"idCode\": \"799791\",\n" +
                "                \"name\": \"三屏蝴蝶溶图\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190625/3a155bb565424e3891bd066576148cf1.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190625/61eec5187c124cc5ab949a3425d6cc1a.jpg\",\n" +
                "                \"tag\": \"VIP\",\n" +
                "                \"lockType\": 2,\n" +
                "                \"visitCount\": 3922908,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1561430650000,\n" +
                "                \"visitCountStr\": \"392.2w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"templateLockType\": 2\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1144089913919164417\",\n" +
                "                \"idCode\": \"409944\",\n" +
                "                \"name\": \"天青色等烟雨\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190627/2870a736e8ae4e74999ce8615a998457.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190627/3a9685bfb0e241ab83ab1023677ca3b0.jpg\",\n" +
                "                \"tag\": \"VIP\",\n" +
                "                \"lockType\": 2,\n" +
                "                \"visitCount\": 5806615,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"580.6w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"\",\n" +
                "                \"templateLockType\": 2\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1144090279096242178\",\n" +
                "                \"idCode\": \"403648\",\n" +
                "                \"name\": \"情深深雨蒙蒙\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190627/ec3d815f2e8c4e4a9e143b7792a72351.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190826/8704381920b34e11bf216a798647ef62.jpg\",\n" +
                "                \"tag\": \"VIP\",\n" +
                "                \"lockType\": 2,\n" +
                "                \"visitCount\": 2664672,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"266.4w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190826/8704381920b34e11bf216a798647ef62.jpg\",\n" +
                "                \"templateLockType\": 2\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1151051685083230210\",\n" +
                "                \"idCode\": \"847465\",\n" +
                "                \"name\": \"黑胶唱片播放器\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190716/97c37909c35e4fc1aa8620a5f52b3687.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190716/f7a6f3b400be4369893df481065c4358.png\",\n" +
                "                \"tag\": \"VIP\",\n" +
                "                \"lockType\": 2,\n" +
                "                \"visitCount\": 902443,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"90.2w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"\",\n" +
                "                \"templateLockType\": 2\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1165820386751950850\",\n" +
                "                \"idCode\": \"373988\",\n" +
                "                \"name\": \"我太难了\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190826/554e871f78604496b5f82eb3603f658a.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190826/0c52cad8402348328ec6d7e13f2489c3.JPG\",\n" +
                "                \"tag\": \"VIP\",\n" +
                "                \"lockType\": 2,\n" +
                "                \"visitCount\": 4744120,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"474.4w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190826/0c52cad8402348328ec6d7e13f2489c3.JPG\",\n" +
                "                \"templateLockType\": 2\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1140558278825267201\",\n" +
                "                \"idCode\": \"978237\",\n" +
                "                \"name\": \"咳咳，了解升级版\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190617/061e698070f545469dbc4d405cc5e16b.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190617/d3fa1cb9e88d4335a7fa5305b021c18c.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 1460385,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1560765259000,\n" +
                "                \"visitCountStr\": \"146w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1171364762290941953\",\n" +
                "                \"idCode\": \"930719\",\n" +
                "                \"name\": \"浪漫夜晚悬挂相册\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190910/6b7efbf5a00a4cfa89085fd0cdb4375a.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190911/a5a5700e82eb4d6f8ad951d5cdd0b749.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 223807,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1568195949000,\n" +
                "                \"visitCountStr\": \"22.3w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": true,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190911/a5a5700e82eb4d6f8ad951d5cdd0b749.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1171300555910475777\",\n" +
                "                \"idCode\": \"792592\",\n" +
                "                \"name\": \"我的秘密枪神卡点\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190910/2be660af9805433bb9fc20a6d2b1f8e5.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190910/619ec12e7f0542fba1a57998b60fb7b2.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 621526,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1568195949000,\n" +
                "                \"visitCountStr\": \"62.1w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": true,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190910/619ec12e7f0542fba1a57998b60fb7b2.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1170988108339089410\",\n" +
                "                \"idCode\": \"581244\",\n" +
                "                \"name\": \"贴纸特效\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190909/17c1244f222f48e1b1d8457555550a35.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190909/5cb36704431e419e967299018690718c.jpg\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 661811,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1568195949000,\n" +
                "                \"visitCountStr\": \"66.1w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": true,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190909/5cb36704431e419e967299018690718c.jpg\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1165818418335723522\",\n" +
                "                \"idCode\": \"066595\",\n" +
                "                \"name\": \"说爱你手指舞\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190826/b4afbdffdcd24fbca119f4b634c8a016.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190826/ce1bbff0df444b72b1ab9c91829ca773.png\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 6083080,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"608.3w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"https://static.media.example/upload/20190826/ce1bbff0df444b72b1ab9c91829ca773.png\",\n" +
                "                \"templateLockType\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"1140565460128026626\",\n" +
                "                \"idCode\": \"601147\",\n" +
                "                \"name\": \"甜蜜短信来袭\",\n" +
                "                \"videoUrl\": \"https://static.media.example/upload/20190617/4d9b2bc6c8bc421ba71228fd2b427a92.mp4\",\n" +
                "                \"coverUrl\": \"https://static.media.example/upload/20190617/ffc6009c122a499d92e30d4fa0ead153.png\",\n" +
                "                \"tag\": \"\",\n" +
                "                \"lockType\": 0,\n" +
                "                \"visitCount\": 27190586,\n" +
                "                \"templateType\": 1,\n" +
                "                \"gifWidth\": 544,\n" +
                "                \"gifHeight\": 960,\n" +
                "                \"onlineTime\": 1567128546000,\n" +
                "                \"visitCountStr\": \"2719w\",\n" +
                "                \"fixed\": 0,\n" +
                "                \"latest\": false,\n" +
                "                \"itemType\": 1,\n" +
                "                \"squareCoverUrl\": \"\",\n" +
                "                \"templateLockType\": 0\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}"
        // A default Gson with no custom adapters and no naming policy. JSON keys bind only to bean
        // fields with the same name or a matching @SerializedName. Keys with no matching field,
        // such as banner_middle if the data bean declares nothing for it, are silently skipped.
        // Fields with no matching key keep their default value. A new instance is built on every
        // subscription, so nothing configured here is shared between runs.
        val gson = Gson()
        // fromJson walks the whole string and builds the complete HomeResponse tree before
        // anything is emitted. Observers therefore never see a partially filled object. If the
        // parse throws, this onNext is never reached, and the exception travels out of subscribe
        // as described above.
        e.onNext(
            gson.fromJson(
                testJson,
                com.if1001.shuixibao.feature.home.custom.bean.HomeResponse::class.java
            )
        )
        // Completion must follow the single onNext. Without it, operators that wait for the stream
        // to end, such as toList, last or a Single conversion, would never finish. Observers
        // relying on onComplete to hide a loading state would also wait forever. Any further
        // onNext after this point would be dropped by the emitter, so additional items must be
        // emitted before this call.
        e.onComplete()
    }
}
