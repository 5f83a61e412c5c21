package es.solbetra.model.integracaocontabil;

public class SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixaModel {
}
