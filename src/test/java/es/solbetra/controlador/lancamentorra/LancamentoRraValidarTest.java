/*
 * Tests the RRA entry validator by decoding JSON into LancamentoRraModelView and comparing the
 * message texts in order. The fixture gives the base servant an eSocial category and creates the
 * entity's competências for the two previous years. One test shows that a complete entry passes,
 * and that a stored RRA for the same matrícula and calculation competência then produces one
 * message. The other test breaks a rule on every tab and checks the messages, each group under a
 * bold tab heading.
 */
package es.solbetra.controlador.lancamentorra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.movimento.SrhRRAModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.GsonBuilder;

class LancamentoRraValidarTest {

	private static List<String> validar(AuxSessionModel sessao, String json) {
		// Dates in the JSON, such as dataAssinatura, are read with the yyyy-MM-dd pattern.
		EsMensagens mensagens = new LancamentoRraValidar(sessao).validar(new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson(json, LancamentoRraModelView.class));
		// Only the message texts are kept, so the assertions compare plain strings in the
		// validator's order.
		return mensagens.getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	/** The servant of the base payroll with an eSocial category, and the entity's competências of the two years before. */
	private static DadosDeTeste.Folha folha(AuxSessionModel sessao) {
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		int ano = folha.competencia.getNrAnoCompetencia();
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The servant gets eSocial category 301.
			SrhEsocialTabela1Model categoria = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhEsocialTabela1Model.class, "codigo", "301", "descricao", "Servidor público"));
			conexao.buscar(SrhPessoaPublicaModel.class, folha.idServidor).setCategoriaTrabalhadorTabela1(categoria);
			// 12 months for each of the years ano - 2 and ano - 1 gives 24 competências, which
			// cover the retroactive periods used in the tests.
			for (int mes = 1; mes <= 12; mes++) {
				for (int anterior = ano - 2; anterior < ano; anterior++) {
					SrhCompetenciaModel competencia = new SrhCompetenciaModel(mes, anterior);
					competencia.setEntidade(sessao.getEntidade());
					conexao.inserir(competencia);
				}
			}
			conexao.commitTransaction();
		}
		return folha;
	}

	@Test
	void lancamentoCompletoPassaSemMensagem() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = folha(sessao);
		int ano = folha.competencia.getNrAnoCompetencia();
		// Every rule is met: the lawyer's 300 stays within the declared 500, and the extra empty
		// lawyer {} is accepted. The period from March of ano - 2 to June of ano - 1 ends before
		// ano, the thirteenth-salary years differ, and the two alimony periods do not overlap.
		String lancamento = "{matricula:" + DadosDeTeste.MATRICULA + ", nrMesCalculo:" + folha.competencia.getNrMesCompetencia() + ", nrAnoCalculo:" + ano
				+ ", tipoProcesso:'ADMINISTRATIVO', nrProcesso:'12345678901234567', descricaoProcesso:'Diferenças salariais', codigoReceita:'1889',"
				+ " advogados:[{tipoInscricao:'CPF', numeroInscricao:'52998224725', nomeDecricao:'Dr. Paulo', valor:300}, {}], valorTotalAdvogados:500,"
				+ " descricaoInstrumento:'Acordo', tipoInstrumento:'A', dataAssinatura:'" + (ano - 1) + "-01-10', remuneracaoEmpresaSucessora:'NAO',"
				+ " valorRra:12000, nrMesInicio:3, nrAnoInicio:" + (ano - 2) + ", nrMesFim:6, nrAnoFim:" + (ano - 1) + ", decimoTerceiro:'SIM',"
				+ " listaAnoPagamentoDecimo:[{ano:" + (ano - 2) + "}, {ano:" + (ano - 1) + "}], tipoPagamento:'1',"
				+ " listPensaoAlimenticia:[{deveValidarRegistro:true, codPessoa:9, cpf:'111', nrMesInicio:3, nrAnoInicio:" + (ano - 2) + ", nrMesFim:12, nrAnoFim:" + (ano - 2)
				+ ", valorString:'10'}, {deveValidarRegistro:true, codPessoa:9, cpf:'111', nrMesInicio:1, nrAnoInicio:" + (ano - 1) + ", nrMesFim:6, nrAnoFim:" + (ano - 1)
				+ ", valorString:'10'}]}";
		// An empty list means the validator produced no messages at all.
		assertEquals(List.of(), validar(sessao, lancamento));

		// A second RRA of the matrícula in the same competência of calculation is refused.
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// A stored RRA with only the person and the calculation competência is enough to
			// trigger the duplicate check.
			conexao.inserir(DadosDeTeste.novo(SrhRRAModel.class, "pessoaPublica", conexao.buscar(SrhPessoaPublicaModel.class, folha.idServidor), "competenciaCalculo",
					conexao.buscar(SrhCompetenciaModel.class, folha.competencia.getIdCompetencia())));
			conexao.commitTransaction();
		}
		// The month is written by name from the competência, followed by the year.
		assertEquals(List.of("Matrícula já possui lançamento de RRA na competência [" + folha.competencia.getMesDaCompetenciaPorExtenso() + "/" + ano + "]"),
				validar(sessao, lancamento));
	}

	@Test
	void regrasDasAbas() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = folha(sessao);
		int ano = folha.competencia.getNrAnoCompetencia();
		// Each field breaks one rule: JUDICIAL without a process number, an invalid CPF,
		// instrument B without a signature date and a value of 0. The period starts in 2019 and
		// ends in the current year, 2019 is listed twice, and the alimony period from June of ano
		// - 2 to June of ano - 1 overlaps March to December of ano - 2.
		List<String> mensagens = validar(sessao, "{matricula:" + DadosDeTeste.MATRICULA + ", nrMesCalculo:" + folha.competencia.getNrMesCompetencia() + ", nrAnoCalculo:" + ano
				+ ", tipoProcesso:'JUDICIAL', advogados:[{tipoInscricao:'CPF', numeroInscricao:'12345678900', nomeDecricao:'Dr. Paulo', valor:600}], valorTotalAdvogados:500,"
				+ " descricaoInstrumento:'Acordo', tipoInstrumento:'B', remuneracaoEmpresaSucessora:'NAO', valorRra:0, nrMesInicio:1, nrAnoInicio:2019, nrMesFim:6,"
				+ " nrAnoFim:" + ano + ", decimoTerceiro:'SIM', listaAnoPagamentoDecimo:[{ano:2019}, {ano:2019}], tipoPagamento:'1',"
				+ " listPensaoAlimenticia:[{deveValidarRegistro:true, codPessoa:9, cpf:'111', nrMesInicio:3, nrAnoInicio:" + (ano - 2) + ", nrMesFim:12, nrAnoFim:" + (ano - 2)
				+ ", valorString:'10'}, {deveValidarRegistro:true, codPessoa:9, cpf:'111', nrMesInicio:6, nrAnoInicio:" + (ano - 2) + ", nrMesFim:6, nrAnoFim:" + (ano - 1)
				+ ", valorString:'10'}]}");
		// The text after the bracket in this message is not fixed, so these messages are filtered
		// out of the ordered comparison.
		String totalAdvogados = "    Total de Despesas com Advogados [";
		// Headings are <b> lines and details are indented four spaces; some field messages carry
		// that indentation after "O campo". The missing process number produces two messages.
		assertEquals(List.of("<b>Dados RRA</b>", "    Número do Processo é obrigatório para o Tipo de Processo: 2 - Judicial",
				"    Número do Processo é obrigatório para Tipo de Processo Judicial", "O campo     Descrição do Processo deve ser informado.",
				"O campo     Código da Receita deve ser informado.", "<b>Advogados</b>", "    O Número de inscrição [12345678900] não é um CPF válido",
				"<b>Informações relativas a períodos anteriores</b>", "    Data da assinatura do instrumento é obrigatória para Tipo do instrumento[A, B, C, D, E]",
				"<b>Indicadores para pagamento retroativo</b>", "    Valor não pode ser igual a zero",
				"    Competência Fim deve ser de Exercício anterior ao Exercício do Período de Apuração [" + ano + "]",
				"    Competência início não pode ser menor que a competência da data exercício da admissão do servidor [Mar/2020].",
				"    Ano para pagamento do Décimo Terceiro duplicado na lista [2019]", "<b>Pensão Alimentícia</b>", "    CPF [111] Competências sobrepostas"),
				mensagens.stream().filter(m -> !m.startsWith(totalAdvogados)).collect(Collectors.toList()));
		// The lawyers' values add up to more than the total declared.
		assertEquals(1, mensagens.stream().filter(m -> m.startsWith(totalAdvogados) && m.contains("600")).count());
	}
}
