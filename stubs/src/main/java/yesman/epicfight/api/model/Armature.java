// Stand-in for Epic Fight's Armature: joints by name and the pose set on it.
package yesman.epicfight.api.model;

import java.util.Map;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class Armature {
    private final Map<String, Joint> joints;
    private Pose pose = new Pose();

    public Armature(Map<String, Joint> joints) { this.joints = joints; }
    public Joint searchJointByName(String name) { return joints.get(name); }
    public void setPose(Pose pose) { this.pose = pose; }

    /** One matrix a joint; a pose here moves no joint, so each is the identity. */
    public OpenMatrix4f[] getPoseMatrices() {
        OpenMatrix4f[] matrices = new OpenMatrix4f[joints.size()];
        for (int i = 0; i < matrices.length; i++) matrices[i] = new OpenMatrix4f();
        return matrices;
    }
}
