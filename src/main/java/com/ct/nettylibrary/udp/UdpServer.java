/*
 * Runs a singleton Netty UDP listener that parses each whole datagram as one
 * NettyMessage.H264Proto and passes it to the registered listener. startUdpServer binds the port
 * and reports success through ConnectComplete. It then blocks its calling thread until
 * StopUdpServer closes the channel, and the event loop group is shut down whichever way it ends.
 * Datagrams that fail to parse are logged and dropped.
 */
package com.ct.nettylibrary.udp;

import com.ct.nettylibrary.Loggers;
import com.ct.nettylibrary.NettyMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;

/**
 * Receives H.264 frames as NettyMessage.H264Proto datagrams on a UDP port.
 */
public class UdpServer {
    private static final UdpServer INSTANCE = new UdpServer();
    private UdpServerListener mListener;
    private EventLoopGroup mGroup;
    private Channel mChannel;

    public interface UdpServerListener {
        /**
         * Called on Netty's event loop thread, once for each datagram that parses.
         */
        void MessageReceived(NettyMessage.H264Proto h264Proto);

        void ConnectComplete(boolean isSuccess);
    }

    public static UdpServer getUdpServer() {
        return INSTANCE;
    }

    public void setUdpServerListener(UdpServerListener listener) {
        mListener = listener;
    }

    /** Listens on the port until StopUdpServer; call it off the main thread. */
    public void startUdpServer(int port) {
        mGroup = new NioEventLoopGroup();
        try {
            mChannel = new Bootstrap().group(mGroup).channel(NioDatagramChannel.class)
                    .handler(new SimpleChannelInboundHandler<DatagramPacket>() {
                        @Override
                        protected void channelRead0(ChannelHandlerContext ctx, DatagramPacket packet) {
                            try {
                                // getBytes copies the readable payload, and the handler base class
                                // releases the packet after this method returns.
                                NettyMessage.H264Proto message = NettyMessage.H264Proto.parseFrom(ByteBufUtil.getBytes(packet.content()));
                                // The listener is read for each packet, so one set after start
                                // takes effect from the next datagram.
                                if (mListener != null) {
                                    mListener.MessageReceived(message);
                                }
                            } catch (InvalidProtocolBufferException e) {
                                Loggers.e(UdpServer.class, "Not a frame: " + e.getMessage());
                            }
                        }
                    }).bind(port).sync().channel();
            if (mListener != null) {
                mListener.ConnectComplete(true);
            }
            mChannel.closeFuture().await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller. No ConnectComplete is sent on this path.
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            // A bind failure that arrives as a runtime exception lands here, and the listener is
            // told false.
            Loggers.e(UdpServer.class, "Cannot listen on " + port + ": " + e.getMessage());
            if (mListener != null) {
                mListener.ConnectComplete(false);
            }
        } finally {
            mGroup.shutdownGracefully();
        }
    }

    public void StopUdpServer() {
        // Before any start the channel is null and this does nothing. Closing it releases the
        // await in startUdpServer, which then shuts the group down.
        if (mChannel != null) {
            mChannel.close();
        }
    }
}
