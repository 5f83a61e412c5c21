package es.solbetra.model;

public class SrhVerbaNaoCalcularModel {
}
