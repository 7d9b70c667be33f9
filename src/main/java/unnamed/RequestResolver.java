package unnamed;

public interface RequestResolver {
    Object resolve(ResolveRequest request);
}
