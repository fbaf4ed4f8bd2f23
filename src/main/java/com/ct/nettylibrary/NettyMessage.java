package com.ct.nettylibrary;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class NettyMessage {
    private NettyMessage() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf type {@code H264Proto}
     */
    public static  final class H264Proto extends
            GeneratedMessageLite<
                    H264Proto, H264Proto.Builder> implements
            // @@protoc_insertion_point(message_implements:H264Proto)
            H264ProtoOrBuilder {
        private H264Proto() {
            from_ = "";
            to_ = "";
            content_ = "";
            frame_ = ByteString.EMPTY;
        }
        public static final int FROM_FIELD_NUMBER = 1;
        private String from_;
        /**
         * <code>string from = 1;</code>
         * @return The from.
         */
        @Override
        public String getFrom() {
            return from_;
        }
        /**
         * <code>string from = 1;</code>
         * @return The bytes for from.
         */
        @Override
        public ByteString
        getFromBytes() {
            return ByteString.copyFromUtf8(from_);
        }
        /**
         * <code>string from = 1;</code>
         * @param value The from to set.
         */
        private void setFrom(
                String value) {
            Objects.requireNonNull(value);

            from_ = value;
        }
        /**
         * <code>string from = 1;</code>
         */
        private void clearFrom() {

            from_ = getDefaultInstance().getFrom();
        }
        /**
         * <code>string from = 1;</code>
         * @param value The bytes for from to set.
         */
        private void setFromBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            from_ = value.toStringUtf8();
        }

        public static final int TO_FIELD_NUMBER = 2;
        private String to_;
        /**
         * <code>string to = 2;</code>
         * @return The to.
         */
        @Override
        public String getTo() {
            return to_;
        }
        /**
         * <code>string to = 2;</code>
         * @return The bytes for to.
         */
        @Override
        public ByteString
        getToBytes() {
            return ByteString.copyFromUtf8(to_);
        }
        /**
         * <code>string to = 2;</code>
         * @param value The to to set.
         */
        private void setTo(
                String value) {
            Objects.requireNonNull(value);

            to_ = value;
        }
        /**
         * <code>string to = 2;</code>
         */
        private void clearTo() {

            to_ = getDefaultInstance().getTo();
        }
        /**
         * <code>string to = 2;</code>
         * @param value The bytes for to to set.
         */
        private void setToBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            to_ = value.toStringUtf8();
        }

        public static final int TYPE_FIELD_NUMBER = 3;
        private int type_;
        /**
         * <code>int32 type = 3;</code>
         * @return The type.
         */
        @Override
        public int getType() {
            return type_;
        }
        /**
         * <code>int32 type = 3;</code>
         * @param value The type to set.
         */
        private void setType(int value) {

            type_ = value;
        }
        /**
         * <code>int32 type = 3;</code>
         */
        private void clearType() {

            type_ = 0;
        }

        public static final int CONTENT_FIELD_NUMBER = 4;
        private String content_;
        /**
         * <code>string content = 4;</code>
         * @return The content.
         */
        @Override
        public String getContent() {
            return content_;
        }
        /**
         * <code>string content = 4;</code>
         * @return The bytes for content.
         */
        @Override
        public ByteString
        getContentBytes() {
            return ByteString.copyFromUtf8(content_);
        }
        /**
         * <code>string content = 4;</code>
         * @param value The content to set.
         */
        private void setContent(
                String value) {
            Objects.requireNonNull(value);

            content_ = value;
        }
        /**
         * <code>string content = 4;</code>
         */
        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }
        /**
         * <code>string content = 4;</code>
         * @param value The bytes for content to set.
         */
        private void setContentBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            content_ = value.toStringUtf8();
        }

        public static final int FRAME_FIELD_NUMBER = 5;
        private ByteString frame_;
        /**
         * <code>bytes frame = 5;</code>
         * @return The frame.
         */
        @Override
        public ByteString getFrame() {
            return frame_;
        }
        /**
         * <code>bytes frame = 5;</code>
         * @param value The frame to set.
         */
        private void setFrame(ByteString value) {
            Objects.requireNonNull(value);

            frame_ = value;
        }
        /**
         * <code>bytes frame = 5;</code>
         */
        private void clearFrame() {

            frame_ = getDefaultInstance().getFrame();
        }

        public static final int WIDTH_FIELD_NUMBER = 6;
        private int width_;
        /**
         * <code>int32 width = 6;</code>
         * @return The width.
         */
        @Override
        public int getWidth() {
            return width_;
        }
        /**
         * <code>int32 width = 6;</code>
         * @param value The width to set.
         */
        private void setWidth(int value) {

            width_ = value;
        }
        /**
         * <code>int32 width = 6;</code>
         */
        private void clearWidth() {

            width_ = 0;
        }

        public static final int HEIGHT_FIELD_NUMBER = 7;
        private int height_;
        /**
         * <code>int32 height = 7;</code>
         * @return The height.
         */
        @Override
        public int getHeight() {
            return height_;
        }
        /**
         * <code>int32 height = 7;</code>
         * @param value The height to set.
         */
        private void setHeight(int value) {

            height_ = value;
        }
        /**
         * <code>int32 height = 7;</code>
         */
        private void clearHeight() {

            height_ = 0;
        }

        public static final int COUNT_FIELD_NUMBER = 8;
        private int count_;
        /**
         * <code>int32 count = 8;</code>
         * @return The count.
         */
        @Override
        public int getCount() {
            return count_;
        }
        /**
         * <code>int32 count = 8;</code>
         * @param value The count to set.
         */
        private void setCount(int value) {

            count_ = value;
        }
        /**
         * <code>int32 count = 8;</code>
         */
        private void clearCount() {

            count_ = 0;
        }

        public static H264Proto parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static H264Proto parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static H264Proto parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static H264Proto parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static H264Proto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static H264Proto parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static H264Proto parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static H264Proto parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static H264Proto parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static H264Proto parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static H264Proto parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static H264Proto parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(H264Proto prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code H264Proto}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        H264Proto, Builder> implements
                // @@protoc_insertion_point(builder_implements:H264Proto)
                H264ProtoOrBuilder {
            // Construct using H264Proto.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string from = 1;</code>
             * @return The from.
             */
            @Override
            public String getFrom() {
                return instance.getFrom();
            }
            /**
             * <code>string from = 1;</code>
             * @return The bytes for from.
             */
            @Override
            public ByteString
            getFromBytes() {
                return instance.getFromBytes();
            }
            /**
             * <code>string from = 1;</code>
             * @param value The from to set.
             * @return This builder for chaining.
             */
            public Builder setFrom(
                    String value) {
                copyOnWrite();
                instance.setFrom(value);
                return this;
            }
            /**
             * <code>string from = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearFrom() {
                copyOnWrite();
                instance.clearFrom();
                return this;
            }
            /**
             * <code>string from = 1;</code>
             * @param value The bytes for from to set.
             * @return This builder for chaining.
             */
            public Builder setFromBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFromBytes(value);
                return this;
            }

            /**
             * <code>string to = 2;</code>
             * @return The to.
             */
            @Override
            public String getTo() {
                return instance.getTo();
            }
            /**
             * <code>string to = 2;</code>
             * @return The bytes for to.
             */
            @Override
            public ByteString
            getToBytes() {
                return instance.getToBytes();
            }
            /**
             * <code>string to = 2;</code>
             * @param value The to to set.
             * @return This builder for chaining.
             */
            public Builder setTo(
                    String value) {
                copyOnWrite();
                instance.setTo(value);
                return this;
            }
            /**
             * <code>string to = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearTo() {
                copyOnWrite();
                instance.clearTo();
                return this;
            }
            /**
             * <code>string to = 2;</code>
             * @param value The bytes for to to set.
             * @return This builder for chaining.
             */
            public Builder setToBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setToBytes(value);
                return this;
            }

            /**
             * <code>int32 type = 3;</code>
             * @return The type.
             */
            @Override
            public int getType() {
                return instance.getType();
            }
            /**
             * <code>int32 type = 3;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(int value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>int32 type = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>string content = 4;</code>
             * @return The content.
             */
            @Override
            public String getContent() {
                return instance.getContent();
            }
            /**
             * <code>string content = 4;</code>
             * @return The bytes for content.
             */
            @Override
            public ByteString
            getContentBytes() {
                return instance.getContentBytes();
            }
            /**
             * <code>string content = 4;</code>
             * @param value The content to set.
             * @return This builder for chaining.
             */
            public Builder setContent(
                    String value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }
            /**
             * <code>string content = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }
            /**
             * <code>string content = 4;</code>
             * @param value The bytes for content to set.
             * @return This builder for chaining.
             */
            public Builder setContentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            /**
             * <code>bytes frame = 5;</code>
             * @return The frame.
             */
            @Override
            public ByteString getFrame() {
                return instance.getFrame();
            }
            /**
             * <code>bytes frame = 5;</code>
             * @param value The frame to set.
             * @return This builder for chaining.
             */
            public Builder setFrame(ByteString value) {
                copyOnWrite();
                instance.setFrame(value);
                return this;
            }
            /**
             * <code>bytes frame = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearFrame() {
                copyOnWrite();
                instance.clearFrame();
                return this;
            }

            /**
             * <code>int32 width = 6;</code>
             * @return The width.
             */
            @Override
            public int getWidth() {
                return instance.getWidth();
            }
            /**
             * <code>int32 width = 6;</code>
             * @param value The width to set.
             * @return This builder for chaining.
             */
            public Builder setWidth(int value) {
                copyOnWrite();
                instance.setWidth(value);
                return this;
            }
            /**
             * <code>int32 width = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
                return this;
            }

            /**
             * <code>int32 height = 7;</code>
             * @return The height.
             */
            @Override
            public int getHeight() {
                return instance.getHeight();
            }
            /**
             * <code>int32 height = 7;</code>
             * @param value The height to set.
             * @return This builder for chaining.
             */
            public Builder setHeight(int value) {
                copyOnWrite();
                instance.setHeight(value);
                return this;
            }
            /**
             * <code>int32 height = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            /**
             * <code>int32 count = 8;</code>
             * @return The count.
             */
            @Override
            public int getCount() {
                return instance.getCount();
            }
            /**
             * <code>int32 count = 8;</code>
             * @param value The count to set.
             * @return This builder for chaining.
             */
            public Builder setCount(int value) {
                copyOnWrite();
                instance.setCount(value);
                return this;
            }
            /**
             * <code>int32 count = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearCount() {
                copyOnWrite();
                instance.clearCount();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:H264Proto)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new H264Proto();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "from_",
                            "to_",
                            "type_",
                            "content_",
                            "frame_",
                            "width_",
                            "height_",
                            "count_",
                    };
                    String info =
                            "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208"+"\u0002\u0208"
                                    +"\u0003\u0004\u0004\u0208"+"\u0005\n\u0006\u0004\u0007\u0004"+"\b\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<H264Proto> parser = PARSER;
                    if (parser == null) {
                        synchronized (H264Proto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<H264Proto>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:H264Proto)
        private static final H264Proto DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new H264Proto();
            GeneratedMessageLite.registerDefaultInstance(
                    H264Proto.class, DEFAULT_INSTANCE);
        }

        public static H264Proto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<H264Proto> PARSER;

        public static com.google.protobuf.Parser<H264Proto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface H264ProtoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:H264Proto)
            MessageLiteOrBuilder {

        /**
         * <code>string from = 1;</code>
         * @return The from.
         */
        String getFrom();
        /**
         * <code>string from = 1;</code>
         * @return The bytes for from.
         */
        ByteString
        getFromBytes();

        /**
         * <code>string to = 2;</code>
         * @return The to.
         */
        String getTo();
        /**
         * <code>string to = 2;</code>
         * @return The bytes for to.
         */
        ByteString
        getToBytes();

        /**
         * <code>int32 type = 3;</code>
         * @return The type.
         */
        int getType();

        /**
         * <code>string content = 4;</code>
         * @return The content.
         */
        String getContent();
        /**
         * <code>string content = 4;</code>
         * @return The bytes for content.
         */
        ByteString
        getContentBytes();

        /**
         * <code>bytes frame = 5;</code>
         * @return The frame.
         */
        ByteString getFrame();

        /**
         * <code>int32 width = 6;</code>
         * @return The width.
         */
        int getWidth();

        /**
         * <code>int32 height = 7;</code>
         * @return The height.
         */
        int getHeight();

        /**
         * <code>int32 count = 8;</code>
         * @return The count.
         */
        int getCount();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
