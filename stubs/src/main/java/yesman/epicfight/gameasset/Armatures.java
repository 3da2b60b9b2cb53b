// Stand-in for Epic Fight's Armatures: ArmatureAccessor loads assets/<ns>/animmodels/<path>.json
// (the joint hierarchy, under "armature") on first get(); a missing file throws.
package yesman.epicfight.gameasset;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public class Armatures {
    public static class ArmatureAccessor<A extends Armature> implements AssetAccessor<A> {
        private final String path;
        private final Function<Map<String, Joint>, A> constructor;
        private A armature;

        private ArmatureAccessor(String path, Function<Map<String, Joint>, A> constructor) { this.path = path; this.constructor = constructor; }

        public static <A extends Armature> ArmatureAccessor<A> create(String namespace, String path, Function<Map<String, Joint>, A> constructor) {
            return new ArmatureAccessor<>("/assets/" + namespace + "/animmodels/" + path + ".json", constructor);
        }

        @Override
        public A get() {
            if (armature == null) {
                try (InputStream in = Armatures.class.getResourceAsStream(path)) {
                    if (in == null) throw new IllegalStateException("Missing armature " + path);
                    Map<String, Joint> joints = new LinkedHashMap<>();
                    readJoint(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("armature"), joints);
                    armature = constructor.apply(joints);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            return armature;
        }

        private static Joint readJoint(JsonObject json, Map<String, Joint> joints) {
            // Reads only each joint's name and children, ignoring the transform data Epic Fight
            // reads from the same armature json.
            Joint joint = new Joint(json.get("name").getAsString(), joints.size(), new ArrayList<>());
            joints.put(joint.name(), joint);
            if (json.has("children")) {
                for (JsonElement child : json.getAsJsonArray("children")) joint.children().add(readJoint(child.getAsJsonObject(), joints));
            }
            return joint;
        }
    }
}
