// Stand-in for Minecraft's GoalSelector: goals by priority; each tick runs every goal that can be used (no flags).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    public final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { goals.add(Map.entry(priority, goal)); goals.sort(Map.Entry.comparingByKey()); }

    public void tick() {
        for (Map.Entry<Integer, Goal> entry : List.copyOf(goals)) {
            if (entry.getValue().m_8036_()) entry.getValue().m_8037_();
        }
    }
}
