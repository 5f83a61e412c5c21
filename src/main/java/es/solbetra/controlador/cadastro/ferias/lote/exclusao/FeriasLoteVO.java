package es.solbetra.controlador.cadastro.ferias.lote.exclusao;

public class FeriasLoteVO {
}
