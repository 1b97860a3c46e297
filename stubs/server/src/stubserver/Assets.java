// Stand-in for the app's back-end servers (not the real server): generated files (PNG, PDF, APK), pages and uploads.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Everything is made at start from the seed, nothing is downloaded: images/"name": "#rrggbb WxH" become
 * files/img/name (solid PNG), document becomes files/doc/name (a one-page PDF), pages/name become web/name (HTML,
 * "{base}" replaced when served), and an APK-like zip of update.apkSize bytes becomes files/app/employee.apk.
 * Uploads are added under files/upload/.
 */
final class Assets {
    static final String APK = "files/app/employee.apk";

    static final class Asset {
        final byte[] data;
        final String type;
        /** Sent as Content-Disposition "attachment;filename=..." when not null (the downloader names files by it). */
        final String fileName;
        final boolean template;

        Asset(byte[] data, String type, String fileName, boolean template) {
            this.data = data;
            this.type = type;
            this.fileName = fileName;
            this.template = template;
        }
    }

    private final Map<String, Asset> files = new ConcurrentHashMap<>();

    Assets(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) {
            String[] spec = e.getValue().getAsString().split("[ x]");
            files.put("files/img/" + e.getKey(), new Asset(png(Integer.parseInt(spec[1]), Integer.parseInt(spec[2]),
                    Integer.parseInt(spec[0].substring(1), 16)), "image/png", null, false));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) {
            files.put("web/" + e.getKey(), new Asset(e.getValue().getAsString().getBytes(StandardCharsets.UTF_8),
                    "text/html;charset=UTF-8", null, true));
        }
        JsonObject doc = seed.getAsJsonObject("document");
        List<String> lines = new ArrayList<>();
        for (JsonElement line : doc.getAsJsonArray("lines")) lines.add(line.getAsString());
        files.put("files/doc/" + Json.str(doc, "name"), new Asset(pdf(lines), "application/pdf", Json.str(doc, "name"), false));
        JsonObject update = seed.getAsJsonObject("update");
        files.put(APK, new Asset(apk(update.get("apkSize").getAsInt()), "application/vnd.android.package-archive",
                Json.str(update, "apkName"), false));
    }

    Asset get(String path) {
        return files.get(path);
    }

    void put(String path, Asset asset) {
        files.put(path, asset);
    }

    /** Sends the file; a "Range: bytes=a-b" request gets 206 with that part (so downloads can resume), or 416. */
    void serve(Call call, Asset asset) throws IOException {
        byte[] data = asset.template
                ? new String(asset.data, StandardCharsets.UTF_8).replace("{base}", call.base).getBytes(StandardCharsets.UTF_8)
                : asset.data;
        call.ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (asset.fileName != null) call.ex.getResponseHeaders().set("Content-Disposition", "attachment;filename=" + asset.fileName);
        String range = call.header("Range");
        if (range == null || !range.trim().startsWith("bytes=")) {
            call.send(200, asset.type, data);
            return;
        }
        String spec = range.trim().substring(6).split(",")[0].trim();
        int dash = spec.indexOf('-');
        long start;
        long end;
        try {
            if (dash == 0) {
                start = Math.max(0, data.length - Long.parseLong(spec.substring(1)));
                end = data.length - 1;
            } else {
                start = Long.parseLong(spec.substring(0, dash));
                end = dash == spec.length() - 1 ? data.length - 1 : Math.min(Long.parseLong(spec.substring(dash + 1)), data.length - 1);
            }
        } catch (RuntimeException e) {
            start = -1;
            end = -1;
        }
        if (start < 0 || start >= data.length || end < start) {
            call.ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            call.send(416, asset.type, new byte[0]);
            return;
        }
        call.ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        call.send(206, asset.type, Arrays.copyOfRange(data, (int) start, (int) end + 1));
    }

    /** A w x h PNG of one colour (8-bit RGB, no interlace). */
    static byte[] png(int w, int h, int rgb) {
        try {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(w);
            ihdr.writeInt(h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream png = new DataOutputStream(out);
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** A one-page PDF (Helvetica, ASCII text) with one line per entry. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A zip shaped like an APK (manifest placeholder plus filler "classes.dex"); not installable. */
    static byte[] apk(int size) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write("placeholder manifest of the stand-in update package".getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("classes.dex"));
                byte[] filler = new byte[Math.max(size, 1024)];
                new Random(42).nextBytes(filler);
                zip.write(filler);
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
