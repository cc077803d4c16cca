// Backend stand-in: PNG images for the device QR codes (uploadQrCode returns their URL). The QR matrix
// comes from zxing when it is on the classpath (it is for the app's tests); otherwise a plain
// placeholder pattern is drawn.
package stubserver;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

final class Qr {
    private Qr() { }

    /** "pile-12.png" -> the text the app expects to scan for that device. */
    static String content(String host, String name) {
        String base = name.endsWith(".png") ? name.substring(0, name.length() - 4) : name;
        int dash = base.indexOf('-');
        String kind = dash < 0 ? "pile" : base.substring(0, dash), id = base.substring(dash + 1);
        return "http://" + host + "/device?id=" + id + "&wcb=0&typeCode=" + (kind.equals("gate") ? "02000001" : "01000001");
    }

    static byte[] png(String text) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int size = 300;
        boolean[][] bits = zxing(text, size);
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int h = text.hashCode();
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++) {
                boolean black = bits != null ? bits[y][x]
                        : (x / 20 + y / 20) % 2 == 0 && ((h >>> ((x / 20 * 3 + y / 20) % 31)) & 1) == 1;
                img.setRGB(x, y, black ? 0x000000 : 0xFFFFFF);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static boolean[][] zxing(String text, int size) {
        try {
            Class<?> writer = Class.forName("com.google.zxing.qrcode.QRCodeWriter");
            Class<?> format = Class.forName("com.google.zxing.BarcodeFormat");
            Object qr = format.getField("QR_CODE").get(null);
            Object matrix = writer.getMethod("encode", String.class, format, int.class, int.class, Map.class)
                    .invoke(writer.getConstructor().newInstance(), text, qr, size, size, null);
            java.lang.reflect.Method get = matrix.getClass().getMethod("get", int.class, int.class);
            boolean[][] bits = new boolean[size][size];
            for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) bits[y][x] = (Boolean) get.invoke(matrix, x, y);
            return bits;
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
