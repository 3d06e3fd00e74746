/*
 * Combines the ancestry of several histories into one list whose weights sum to 1. Each input's
 * lineage weights are scaled by that input's share of the total input weight, and entries with the
 * same id are added together. The result is sorted heaviest first and cut to limit entries by
 * folding the rest into one aggregate.
 */
package com.lordevo.history;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LineageMerger {
    private LineageMerger() {}

    public static List<History.Lineage> merge(List<History> inputs, int limit) {
        double[] weights = new double[inputs.size()];
        Arrays.fill(weights, 1.0);
        return mergeWeighted(inputs, weights, limit);
    }

    public static List<History.Lineage> mergeWeighted(List<History> inputs, double[] weights, int limit) {
        // A limit below 2 leaves no room for one kept entry plus the aggregate, so it yields an
        // empty list. Mismatched lengths and a non-positive weight sum do the same.
        if (inputs.isEmpty() || inputs.size() != weights.length || limit < 2) return List.of();
        double weightSum = Arrays.stream(weights).sum();
        if (weightSum <= 0) return List.of();
        Map<String, History.Lineage> merged = new LinkedHashMap<>();
        for (int i = 0; i < inputs.size(); i++) for (History.Lineage lineage : inputs.get(i).ancestry) {
            History.Lineage old = merged.get(lineage.id());
            // Two inputs weighted 3 and 1, each with a root of weight 1, give 0.75 and 0.25. A
            // shared id sums its shares but keeps the metadata of the last input holding it.
            merged.put(lineage.id(), new History.Lineage(lineage.id(), lineage.material(), lineage.weight() * weights[i] / weightSum + (old == null ? 0 : old.weight()), lineage.originOwner(), lineage.originDimension(), lineage.originPosition(), lineage.bornDay()));
        }
        List<History.Lineage> sorted = new ArrayList<>(merged.values());
        sorted.sort(Comparator.comparingDouble(History.Lineage::weight).reversed());
        if (sorted.size() > limit) {
            // fold the lightest lineages into a single aggregate entry so the list stays within the limit
            double residual = sorted.subList(limit - 1, sorted.size()).stream().mapToDouble(History.Lineage::weight).sum();
            sorted = new ArrayList<>(sorted.subList(0, limit - 1));
            // An earlier aggregate among the kept entries joins the new one, so the id stays unique.
            History.Lineage earlier = sorted.stream().filter(l -> l.id().equals("aggregate")).findFirst().orElse(null);
            if (earlier != null) { sorted.remove(earlier); residual += earlier.weight(); }
            sorted.add(new History.Lineage("aggregate", "lordevo:ancestry", residual, "", "", "", 0));
        }
        double total = sorted.stream().mapToDouble(History.Lineage::weight).sum();
        if (total <= 0) return List.of();
        // Input ancestries need not sum to 1, so the output is rescaled here.
        return sorted.stream().map(x -> new History.Lineage(x.id(), x.material(), x.weight() / total, x.originOwner(), x.originDimension(), x.originPosition(), x.bornDay())).toList();
    }
}
