package com.zallalix.forum;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Where the tests read the sms codes the forum replacement "sends": it prints each on its console
 * ("短信验证码 <phone>: <code>"), so the console is copied here as it is printed.
 */
public final class SmsInbox extends PrintStream {

    private static SmsInbox inbox;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    private SmsInbox(PrintStream console) {
        super(console, true, StandardCharsets.UTF_8);
    }

    /** Starts copying the console (once a run); the codes printed before are forgotten. */
    public static synchronized void open() {
        if (inbox == null) {
            inbox = new SmsInbox(System.out);
            System.setOut(inbox);
        }
        synchronized (inbox) {
            inbox.printed.reset();
        }
    }

    @Override
    public synchronized void write(byte[] bytes, int offset, int length) {
        super.write(bytes, offset, length);
        printed.write(bytes, offset, length);
    }

    /** The last code printed for the phone, or null. */
    public static synchronized String code(String phone) {
        Matcher matcher = Pattern.compile("短信验证码 " + Pattern.quote(phone) + ": (\\d+)").matcher(inbox.printed.toString(StandardCharsets.UTF_8));
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }
}
