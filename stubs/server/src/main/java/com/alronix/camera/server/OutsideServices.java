/*
 * Plain stand-ins for the outside services the app calls, each answering in the format the app
 * parses with a result computed from the request: Baidu translate (from zh to en, each Chinese
 * character as a Latin token and Latin words as they are; other pairs get the text back), the
 * text-to-image API (pictures of the requested size and count, coloured by the prompt) and the
 * Aliyun image services (the file upload and the cartoon job, whose result is the uploaded picture
 * posterized), and the chat socket (answers each message with a reply computed from it, streamed in
 * pieces). The Aliyun SDK reaches them with this server as its endpoint and as its proxy for the
 * hosts the SDK names itself.
 */
package com.alronix.camera.server;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import io.javalin.Javalin;
import io.javalin.http.Context;
import io.javalin.http.UploadedFile;

class OutsideServices {
    private static final Gson GSON = new Gson();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> jobs = new ConcurrentHashMap<>();
    /** Jobs asked about once: a job waits in the queue until its second query. */
    private final Set<String> queued = ConcurrentHashMap.newKeySet();

    void register(Javalin app) {
        app.post("/translate", this::translate)
                .post("/ai/text-to-image", this::textToImage)
                .get("/", this::aliyun)
                .post("/", this::aliyun)
                .get("/cartoon/{job}", this::cartoon)
                .ws("/wss/{channel}", ws -> ws.onMessage(message -> {
                    if (!message.message().equals("pong")) {
                        chat(message.message(), message::send);
                    }
                }));
    }

    /**
     * Streams the answer as the app reads it: the role, the content in pieces, then [DONE]. The
     * answer is in Markdown: a heading, the question quoted in a code block, and its length. It
     * starts on a new line, since the app puts two tabs before the first piece. Like a model, it
     * takes a moment to think before the first piece, by which time the app has added the answer.
     */
    static void chat(String message, java.util.function.Consumer<String> send) {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String question = message.contains(":\n\t") ? message.substring(message.indexOf(":\n\t") + 3) : message;
        String answer = "\n## 回答\n\n你的问题有 " + question.length() + " 个字：\n\n```\n" + question + "\n```\n";
        send.accept(GSON.toJson(Map.of("role", "assistant")));
        for (int i = 0; i < answer.length(); i += 16) {
            send.accept(GSON.toJson(Map.of("content", answer.substring(i, Math.min(answer.length(), i + 16)))));
        }
        send.accept("[DONE]");
    }

    private void translate(Context ctx) {
        String q = ctx.formParam("q");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("from", ctx.formParam("from"));
        body.put("to", ctx.formParam("to"));
        body.put("trans_result", List.of(Map.of("src", q, "dst",
                "zh".equals(ctx.formParam("from")) && "en".equals(ctx.formParam("to")) ? latin(q) : q)));
        json(ctx, body);
    }

    /** Each Chinese character becomes a word of its own, "u" and its code in hex. */
    static String latin(String text) {
        StringBuilder out = new StringBuilder();
        text.codePoints().forEach(c -> out.append(Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN
                ? " u" + Integer.toHexString(c) + " " : new String(Character.toChars(c))));
        return out.toString().trim().replaceAll(" +", " ");
    }

    /** Pictures of the asked size and count, in a colour that follows the prompt. */
    private void textToImage(Context ctx) throws IOException {
        Map<?, ?> request = GSON.fromJson(ctx.body(), Map.class);
        int width = ((Number) request.get("width")).intValue();
        int height = ((Number) request.get("height")).intValue();
        int samples = ((Number) request.get("samples")).intValue();
        String prompt = String.valueOf(((Map<?, ?>) ((List<?>) request.get("text_prompts")).get(0)).get("text"));
        List<Map<String, Object>> artifacts = new ArrayList<>();
        for (int i = 0; i < samples; i++) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(((prompt.hashCode() + i * 97) & 0xffff) / 65536f, 0.6f, 0.9f);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            Map<String, Object> artifact = new LinkedHashMap<>();
            artifact.put("base64", Base64.getEncoder().encodeToString(png(image)));
            artifact.put("seed", (long) prompt.hashCode() & 0xffffffffL);
            artifact.put("finishReason", "SUCCESS");
            artifacts.add(artifact);
        }
        json(ctx, Map.of("artifacts", artifacts));
    }

    private static void json(Context ctx, Object body) {
        ctx.contentType("application/json; charset=utf-8").result(GSON.toJson(body));
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The Aliyun calls, told apart by their Action, and the OSS upload, which has none. */
    private void aliyun(Context ctx) throws IOException {
        String action = StandInServer.param(ctx, "Action") != null ? StandInServer.param(ctx, "Action") : ctx.header("x-acs-action");
        if (action == null) {
            ossUpload(ctx);
        } else if (action.equals("AuthorizeFileUpload")) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("RequestId", UUID.randomUUID().toString());
            body.put("AccessKeyId", "upload");
            body.put("Bucket", "standin");
            body.put("Endpoint", "oss.standin.local");
            body.put("EncodedPolicy", "policy");
            body.put("ObjectKey", "upload/" + UUID.randomUUID());
            body.put("Signature", "signature");
            body.put("UseAccelerate", false);
            json(ctx, body);
        } else if (action.equals("GenerateCartoonizedImage")) {
            String url = StandInServer.param(ctx, "ImageUrl");
            String job = UUID.randomUUID().toString();
            jobs.put(job, url.substring(url.indexOf("/upload/") + 1));
            json(ctx, Map.of("RequestId", job, "Data", Map.of()));
        } else if (action.equals("GetAsyncJobResult")) {
            String job = StandInServer.param(ctx, "JobId");
            boolean known = jobs.containsKey(job);
            String status = !known ? "PROCESS_FAILED" : queued.add(job) ? "QUEUING" : "PROCESS_SUCCESS";
            String result = GSON.toJson(Map.of("resultUrl",
                    "http://" + ctx.host() + "/cartoon/" + job + "?Expires=3600"));
            json(ctx, Map.of("RequestId", UUID.randomUUID().toString(), "Data", Map.of("JobId", job,
                    "Status", status, "Result", status.equals("PROCESS_SUCCESS") ? result : "")));
        } else {
            json(ctx.status(400), Map.of("Code", "InvalidAction", "Message", "Unknown action " + action));
        }
    }

    private void ossUpload(Context ctx) throws IOException {
        String key = ctx.formParam("key");
        UploadedFile file = ctx.uploadedFile("file");
        if (key == null || file == null) {
            ctx.status(400);
            return;
        }
        uploads.put(key, file.content().readAllBytes());
        ctx.status(201).contentType("application/xml").result("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<PostResponse><Bucket>standin</Bucket><Location>/" + key + "</Location><Key>" + key
                + "</Key><ETag>\"" + key.hashCode() + "\"</ETag></PostResponse>");
    }

    /** The uploaded picture in a few flat colours, as a cartoon would be. */
    private void cartoon(Context ctx) throws IOException {
        byte[] upload = uploads.get(jobs.get(ctx.pathParam("job")));
        BufferedImage picture = upload == null ? null : ImageIO.read(new ByteArrayInputStream(upload));
        if (picture == null) {
            ctx.status(404);
            return;
        }
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                picture.setRGB(x, y, picture.getRGB(x, y) & 0xffc0c0c0);
            }
        }
        ctx.contentType("image/png").result(png(picture));
    }
}
