package es.solbetra.types;

public class TipoOrigemRetificacaoAfastamentoType {
}
