package es.solbetra.model.lancamento.ferias;

public class SrhConfDiasDescFeriasModel {
}
