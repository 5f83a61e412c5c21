package es.common.gerenciadordetarefas;

/**
 * Stand-in for outside code (es.common.gerenciadordetarefas): the kinds of managed task. Stored by
 * ordinal in WEB_TAREFA: new kinds go at the end.
 */
public enum TpTarefaType {
	EXECUCAO_CALCULO_SEG_PAR_DECIMO("Execução do cálculo da segunda parcela do décimo terceiro"),
	EXECUCAO_CALCULO_DECIMO_COMPL("Execução do cálculo complementar do décimo terceiro"),
	EXECUCAO_CALCULO_FERIAS("Execução do cálculo de férias"),
	EXECUCAO_CALCULO_MENSAL("Execução do cálculo mensal"),
	EXECUCAO_CALCULO_RESCISAO("Execução do cálculo de rescisão"),
	EXECUCAO_CALCULO_RESCISAO_COMPL("Execução do cálculo de rescisão complementar"),
	EXECUCAO_CALCULO_TERMINO_APOSENTADORIA("Execução do cálculo de término de aposentadoria"),
	GERACAO_REMESSA_CONTABIL_SRH("Geração da remessa contábil"),
	CALCULO_VERBAS_ESOCIAL("Cálculo das verbas do eSocial"),
	GERADOR_ENVIOS_PERIODICOS_ESOCIAL_EQUIPLANO("Geração dos envios periódicos do eSocial"),
	EXCLUSAO_EVENTOS_PERIODICOS_ESOCIAL_EQUIPLANO("Exclusão dos eventos periódicos do eSocial"),
	GERADOR_ENVIOS_FECHAMENTO_REABERTURA_ESOCIAL_EQUIPLANO("Geração dos envios de fechamento e reabertura do eSocial"),
	MOVIMENTO_COPARTICIPACAO_IMPORTADOR_LANCAMENTOS("Importação dos lançamentos de coparticipação"),
	ENVIO_EVENTOS_PERIODICOS_ESOCIAL("Envio dos eventos periódicos do eSocial"),
	ENVIO_FECHAMENTO_REABERTURA_ESOCIAL("Envio do fechamento/reabertura do eSocial"),
	INTEGRACAO_ESOCIAL("Integração de evento não periódico com o eSocial"),
	INTEGRACAO_ESOCIAL_LOTE("Integração em lote de eventos não periódicos com o eSocial"),
	REENVIO_INTEGRACAO_ESOCIAL("Reenvio de integração com o eSocial"),
	RELATORIO_CONFERENCIA_PERIODICOS_ESOCIAL("Relatório de conferência dos eventos periódicos do eSocial"),
	EXPORTACAO_ABERTURA_CONTA_BANCARIA("Exportação de abertura de conta bancária"),
	EXPORTACAO_RPC("Exportação de previdência complementar"),
	EXPORTACAO_PONTO_ELETRONICO("Exportação para o ponto eletrônico"),
	EXPORTACAO_ATUARIAL_BANCO_BRASIL("Exportação atuarial Banco do Brasil"),
	EXPORTACAO_ATUARIAL_SISPREV("Exportação atuarial Sisprev"),
	EXPORTACAO_ATUARIAL_ACTUARIAL("Exportação atuarial Actuarial"),
	EXPORTACAO_ATUARIAL_SPREV("Exportação atuarial Sprev"),
	EXPORTACAO_ATUARIAL_SOFTPREVI("Exportação atuarial Softprevi"),
	EXPORTACAO_PROVA_VIDA("Exportação de prova de vida"),
	GERACAO_OPERADOR_PORTAL("Geração de operadores do portal"),
	VINCULO_OPERADOR_PORTAL("Vínculo de operadores do portal"),
	CONVERSAO_CARGO_SIPREV("Conversão de cargos Siprev"),
	RELATORIO_CUSTOS("Relatório de custos"),
	COMPROVANTE_RENDIMENTO("Comprovante de rendimentos"),
	FORMULARIO_AVALIACAO("Geração do formulário de avaliação"),
	IMPORTACAO_DIARIA_CONTABILIDADE("Importação das diárias da contabilidade"),
	RESCISAO_EM_LOTE("Rescisão em lote"),
	PROCESSAMENTO_LICENCA_PREMIO_LOTE("Processamento de licença-prêmio em lote"),
	EXPORTACAO_LICENCA_PREMIO_LOTE("Exportação do processamento de licença-prêmio em lote"),
	GERACAO_REMESSA_VALE_ALIMENTACAO("Geração dos arquivos da remessa de vale-alimentação"),
	EXCLUSAO_REMESSA_VALE_ALIMENTACAO("Exclusão da remessa de vale-alimentação"),
	VALE_TRANSPORTE_NOVA_COMPETENCIA("Geração de competência do vale-transporte com base na selecionada"),
	AVISO_FERIAS("Aviso de férias"),
	ABONO_FERIAS("Abono pecuniário de férias"),
	RECIBO_FERIAS("Recibo de férias"),
	REMESSA_SEFIP("Remessa SEFIP"),
	COPIA_CONFIGURACAO_LOCAL_SIOPE("Cópia da configuração de locais do SIOPE"),
	REMESSA_SIOPE("Remessa SIOPE"),
	GERACAO_REMESSA_BANCO("Geração da remessa bancária"),
	RELATORIO_BENEFICIARIO_PENSAO_ALIMENTICIA("Relatório de beneficiários de pensão alimentícia"),
	RELATORIO_CEDIDO_RECEBIDO("Relatório de cedidos e recebidos"),
	RELATORIO_CONTRIBUICAO_PREVIDENCIARIA("Relatório de contribuição previdenciária"),
	RELATORIO_RESUMO_VERBAS("Relatório de resumo de verbas"),
	EXCLUSAO_LOTE_MOVIMENTO_VERBA_ALTERNATIVA("Exclusão em lote de movimento de código alternativo"),
	IMPORTACAO_CONSIGNACAO_BANCO("Importação do arquivo de consignação bancária"),
	EXECUCAO_CALCULO_INDIVIDUAL("Execução do cálculo individual"),
	PROJECAO_SALARIAL("Projeção salarial"),
	ANALISAR_SISTEMA("Análise do sistema"),
	ATUALIZAR_DADOS_PAGAMENTO("Atualização dos dados de pagamento"),
	ATUALIZAR_VIGENCIA_DADOS_PAGAMENTO("Atualização da vigência dos dados de pagamento"),
	ATUALIZAR_REFERENCIA_RESOLVIDA("Atualização da referência resolvida"),
	REPROCESSAR_COMPETENCIA_RETROATIVA("Reprocessamento de competência retroativa"),
	REPROCESSAR_VALOR_LANCADO("Reprocessamento de valores lançados"),
	ATUALIZAR_AFASTAMENTO("Atualização dos afastamentos"),
	ATUALIZAR_CALCULO_RESCISAO("Atualização dos cálculos de rescisão"),
	DESTRAVAR_ENVIOS_PERIODICOS_ESOCIAL("Destravamento dos envios periódicos do eSocial");

	private final String description;

	TpTarefaType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
