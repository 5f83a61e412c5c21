package es.solbetra.model;

public class SrhPercentualDireitoPorAfastamentoModel {
}
