/*
 * Builds the Markdown rendering pieces for the chat screen: Markwon instances that parse and style
 * messages, and a MarkwonAdapter that splits rendered Markdown into list rows. getCopyCodeMarkdown
 * adds syntax highlighting and two spans on every fenced code block. The first is a clickable span
 * that copies the block's text to the clipboard, and the second is a leading-margin span that
 * draws an icon beside the block. getMarkwon instead uses a shared plugin that logs each rendering
 * stage and renders fenced code through the configured highlighter. An adapter from
 * getMarkwonAdapter receives parsed content together with a Markwon instance, as GPTAdapter does.
 */
package com.alronix.camera.chat;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.ct.nettylibrary.Loggers;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.ImagesPlugin;
import io.noties.markwon.recycler.MarkwonAdapter;
import io.noties.markwon.recycler.SimpleEntry;
import io.noties.markwon.recycler.table.TableEntry;
import io.noties.markwon.recycler.table.TableEntryPlugin;
import io.noties.markwon.syntax.Prism4jThemeDefault;
import io.noties.markwon.syntax.SyntaxHighlightPlugin;
import io.noties.markwon.utils.LeadingMarginUtils;
import io.noties.prism4j.Prism4j;

import noties.markwon.app.readme.GrammarLocatorDef;

import org.commonmark.ext.gfm.tables.TableBlock;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.Node;
import org.commonmark.parser.Parser;

public class MarkwonUtils {


    /**
     * Each call builds a new Markwon with images, an HTML subset, tables and the shared logging
     * plugin; that plugin is one static instance, so its hooks fire for every Markwon built here.
     */
    public static Markwon getMarkwon(Context context) {
        return Markwon
                .builder(context)
                 .usePlugin(ImagesPlugin.create())       // use this to insert images

                .usePlugin(HtmlPlugin.create())         // use this to support html sub-set
                .usePlugin(TableEntryPlugin.create(context))
                .usePlugin(abstractMarkwonPlugin)
                .build();
    }


    /**
     * 默认渲染框架
     * **/
    public static MarkwonAdapter getMarkwonAdapter() {

        // Code blocks get their own row layout, tables get a table layout with one view per cell,
        // and every other block falls back to the adapter_node row; each call returns a new
        // adapter.
        final SimpleEntry simpleEntry = SimpleEntry.create(R.layout.adapter_node_code_block, R.id.text_view);
        return MarkwonAdapter.builder(R.layout.adapter_node, R.id.text_view_md)
                .include(FencedCodeBlock.class, simpleEntry)
                .include(TableBlock.class, TableEntry.create(
                        builder -> builder
                                .tableLayout(R.layout.adapter_node_table_block, R.id.table_layout)
                                .textLayoutIsRoot(R.layout.view_table_entry_cell)
                                .build()
                ))
                .build();
    }



    /**
     * Unlike getMarkwon, fenced code is highlighted by Prism4j with grammars from
     * GrammarLocatorDef, and each code block also gets both copy spans.
     */
    public static Markwon getCopyCodeMarkdown(Context context) {
        return Markwon
                .builder(context)
                .usePlugin(ImagesPlugin.create())       // use this to insert images
                .usePlugin(HtmlPlugin.create())         // use this to support html sub-set
                .usePlugin(TableEntryPlugin.create(context))
                .usePlugin(SyntaxHighlightPlugin.create(new Prism4j(new GrammarLocatorDef()),
                                Prism4jThemeDefault.create(0)))
                .usePlugin(new AbstractMarkwonPlugin() {

                    @Override
                    public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
                        super.configureSpansFactory(builder);
                        // appendFactory keeps the spans already registered for the node and adds
                        // these, so the block keeps its background while gaining the click and
                        // icon spans; each rendered block gets fresh span objects.
                        builder.appendFactory(FencedCodeBlock.class, (configuration, props) -> new CopyContentsSpan());
                        builder.appendFactory(FencedCodeBlock.class, new SpanFactory() {
                            @Nullable
                            @Override
                            public Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props) {
                                // The icon drawable is fetched for each code block through the
                                // captured Context.
                                return new CopyIconSpan(context.getDrawable(R.drawable.ic_code_white_24dp));
                            }
                        });
                    }

                    @Override
                    public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                        super.configureTheme(builder);
                        // Inline code and code blocks share the same background colour resource.
                        builder.codeBackgroundColor(context.getResources().getColor(R.color.lightgreen));  // 代码边框背景颜色
                        builder.codeBlockBackgroundColor(context.getResources().getColor(R.color.lightgreen));
                    }

                    @Override
                    public void beforeSetText(@NonNull TextView textView, @NonNull Spanned markdown) {
                        super.beforeSetText(textView, markdown);


                    }

                    @Override
                    public void afterSetText(@NonNull TextView textView) {
                        super.afterSetText(textView);
                    }

                })  // use this to enable ``` copy contents
                .build();
    }


    /**
     * 点击复制功能
     */
    public static class CopyContentsSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            //点击之后把当前code块中的值复制到剪贴板
            TextView textView = (TextView) widget;
            // The span's own start and end locate the code block inside the whole rendered text,
            // so only that block is copied, with surrounding whitespace trimmed; the cast expects
            // the clicked view to hold Spanned text.
            Spanned spanned = (Spanned) textView.getText();
            int start = spanned.getSpanStart(this);
            int end = spanned.getSpanEnd(this);
            String content = spanned.subSequence(start, end).toString().trim();
            // The clipboard and toast use the application context, so the copy does not depend on
            // the clicked view's context.
            ClipboardManager manager = (ClipboardManager) GLApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setText(content);
            Toast.makeText(GLApplication.getContext(), "复制成功 !", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the default link look so the code keeps black text with no underline.
            ds.setColor(Color.BLACK);
            ds.setUnderlineText(false);
        }
    }

    public static class CopyIconSpan implements LeadingMarginSpan {
        Drawable icon;

        public CopyIconSpan(Drawable icon) {
            this.icon = icon;
            // A drawable with empty bounds draws nothing, so it is sized to its intrinsic
            // dimensions unless bounds were already set.
            if (icon.getBounds().isEmpty()) {
                icon.setBounds(0, 0, this.icon.getIntrinsicWidth(), this.icon.getIntrinsicHeight());
            }

        }

        @Override
        public int getLeadingMargin(boolean first) {
            // Every line of the block is indented by the icon width as drawn (1.5 times) plus 10
            // px; for example, a 48 px icon gives 82 px.
            return (int) (this.icon.getIntrinsicWidth() * 1.5f) + 10;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
            // Leading-margin callbacks run for every line of the block; selfStart limits drawing
            // to the line where this span begins, so the icon appears once at the top of the
            // block.
            if (!LeadingMarginUtils.selfStart(start, text, this)) {
                return;
            }
            int save = c.save();
            try {
                int width = icon.getBounds().width();
                int layoutWidth = layout.getWidth();
                // The icon is placed at the left edge at the line's top and then scaled by 1.5,
                // which matches the extra width reserved in getLeadingMargin.
                c.translate(0, top);
                float scale = 1.5f;
                c.scale(scale, scale);
                icon.draw(c);
            } finally {
                // Restoring to the saved count undoes the translate and scale even if drawing
                // throws.
                c.restoreToCount(save);
            }

        }

    }

    /**
     * Shared by every Markwon from getMarkwon; each hook except configureVisitor only calls the
     * base behaviour and logs its stage.
     */
    static MarkwonPlugin abstractMarkwonPlugin = new AbstractMarkwonPlugin() {

        @Override
        public void configure(@NonNull MarkwonPlugin.Registry registry) {
            super.configure(registry);
            Loggers.i("MarkwonUtils","configure:");
        }

        @Override
        public void configureParser(@NonNull Parser.Builder builder) {
            super.configureParser(builder);
            Loggers.i("MarkwonUtils","configureParser:");
        }

        @Override
        public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
            super.configureTheme(builder);
            Loggers.i("MarkwonUtils","configureTheme:");
        }

        @Override
        public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
            super.configureConfiguration(builder);
            Loggers.i("MarkwonUtils","configureConfiguration:");
        }

        @Override
        public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {

            // Registering a visitor for FencedCodeBlock sets how those blocks render. The info
            // string after the opening backticks picks the highlight language. The literal is
            // trimmed, so a newline, two spaces, x and a newline become just x. The highlighter's
            // output is then appended with no block spans set here.
            builder.on(FencedCodeBlock.class, new MarkwonVisitor.NodeVisitor<FencedCodeBlock>() {
                @Override
                public void visit(MarkwonVisitor visitor, FencedCodeBlock fencedCodeBlock) {
                    Loggers.i("MarkwonUtils","visitor"+visitor+"--fencedCodeBlock:"+fencedCodeBlock.getInfo());
                    final CharSequence code = visitor.configuration().syntaxHighlight().highlight(fencedCodeBlock.getInfo(),fencedCodeBlock.getLiteral().trim());
                    visitor.builder().append(code);
                }
            });

            Loggers.i("MarkwonUtils","configureVisitor:");
        }

        @Override
        public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
            super.configureSpansFactory(builder);
            Loggers.i("MarkwonUtils","configureSpansFactory:");
        }

        @NonNull
        @Override
        public String processMarkdown(@NonNull String markdown) {
            Loggers.i("MarkwonUtils","processMarkdown:");
            return super.processMarkdown(markdown);
        }

        @Override
        public void beforeRender(@NonNull Node node) {
            super.beforeRender(node);
            Loggers.i("MarkwonUtils","beforeRender:");
        }

        @Override
        public void afterRender(@NonNull Node node, @NonNull MarkwonVisitor visitor) {
            super.afterRender(node, visitor);
            Loggers.i("MarkwonUtils","afterRender:");
        }

        @Override
        public void beforeSetText(@NonNull TextView textView, @NonNull Spanned markdown) {
            super.beforeSetText(textView, markdown);
            // Logs the text the view still holds before the new Markdown replaces it.
            Loggers.i("MarkwonUtils","beforeSetText:"+textView.getText()+"--markdown:"+markdown);
        }

        @Override
        public void afterSetText(@NonNull TextView textView) {
            super.afterSetText(textView);
            Loggers.i("MarkwonUtils","afterSetText:"+textView.getText());
        }
    };

}
