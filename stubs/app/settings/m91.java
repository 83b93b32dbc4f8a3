package app.settings;

// Stands in for the ads SDK's configuration type.
public class m91 {
}
