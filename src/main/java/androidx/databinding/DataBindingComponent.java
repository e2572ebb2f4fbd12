package androidx.databinding;

// Written by the data-binding compiler in a Gradle build; this build has none.
public interface DataBindingComponent {
}
