attribute vec4 av_Position;
attribute vec4 af_Position;
uniform mat4 uMVPMatrix;
uniform mat4 uTexMatrix;
varying vec2 v_texPosition;
void main() {
    v_texPosition = (uTexMatrix * af_Position).xy;
    gl_Position = uMVPMatrix * av_Position;
}
