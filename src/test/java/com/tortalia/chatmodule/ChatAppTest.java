package com.tortalia.chatmodule;

import com.if1001.shuixibao.AppTest;

import org.junit.After;

/** A chat job test: a new test stands for a new process, so the screens left open close, as the chat module keeps their observers statically. */
public abstract class ChatAppTest extends AppTest {

    @After
    public void closeScreens() {
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        host.settle();
    }
}
