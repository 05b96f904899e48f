package com.altetro.cityband.activity;

import static com.altetro.cityband.TestSupport.login;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.altetro.cityband.TestSupport;
import com.altetro.cityband.activity.goods.MainGoodsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void driverLogsInToTheDriverHome() {
        Intent home = login("13900000001");
        assertEquals(MainDriverActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("13900000001", TestSupport.pref("loginName"));
        Robolectric.buildActivity(MainDriverActivity.class, home).setup();
    }

    @Test
    public void goodsOwnerLogsInToTheGoodsHome() {
        Intent home = login("13800000001");
        assertEquals(MainGoodsActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(MainGoodsActivity.class, home).setup();
    }
}
