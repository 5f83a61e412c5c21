/*
 * Generates income statements through ComprovanteRendimentoReportControlador's screen, web
 * service, mobile and by-id entry points. Setup sets the release month and day to 1 in the
 * entity's parameter row. It then stores statements with identical amounts: one for the main
 * person in the prior year tied to an annual DIRF remittance, one for the next year with no
 * remittance, and one for a second servant tied to a monthly remittance. The assertions show that
 * each entry point serves only the annual-remittance statement, and that the yearly amounts are
 * printed in the PDFs.
 */
package es.solbetra.controlador.reports.comprovanterendimento;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.brucutu.front.Inicio;
import es.brucutu.front.mensagem.Mensagem;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.relatorio.comprovanterendimento.ComprovanteRendimentoParametros;
import es.solbetra.controlador.relatorio.comprovanterendimento.ComprovanteRendimentoParametrosInterno;
import es.solbetra.model.SrhComprovanteRendimentoModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.exportacao.dirf.SrhRemessaDirfModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpComprovanteRendimentoType;
import es.solbetra.types.TpPeriodoRemessaDirfType;
import es.solbetra.types.TpRemessaDirfType;

import java.sql.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ComprovanteRendimentoReportControladorTest {

	@Test
	void geraOsComprovantesAnuaisPelaTelaWebServiceEMobile() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Integer joao = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira Lima", "11144477735", Date.valueOf("2021-01-04"));
		// The statements' year is the one before the payroll competence.
		int ano = folha.competencia.getNrAnoCompetencia() - 1;
		Integer idComprovante;
		Integer codJoao;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// getSingleResult requires exactly one parameter row for the entity and throws
			// otherwise.
			SrhParametroModel parametro = conexao.getEntityManager().createQuery("SELECT p FROM SrhParametroModel p WHERE p.entidade.codEntidade = :entidade",
					SrhParametroModel.class).setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
			DadosDeTeste.campo(parametro, "mesLiberacaoComprovanteRend", 1);
			DadosDeTeste.campo(parametro, "diaLiberacaoComprovanteRend", 1);
			SrhPessoaFisicaModel maria = conexao.buscar(SrhPessoaFisicaModel.class, folha.codPessoa);
			idComprovante = comprovante(conexao, sessao, maria, ano, remessa(conexao, sessao, ano, TpPeriodoRemessaDirfType.ANUAL)).getIdComprovanteRendimento();
			// This statement has no remittance, and the valid exercises list is expected to hold
			// only the prior year.
			comprovante(conexao, sessao, maria, ano + 1, null);
			SrhPessoaFisicaModel pessoaJoao = conexao.buscar(SrhServidorModel.class, joao).getPessoaFisica();
			codJoao = pessoaJoao.getCodPessoa();
			// A statement tied to a monthly remittance is left out of the screen's zip and of the
			// web service.
			comprovante(conexao, sessao, pessoaJoao, ano, remessa(conexao, sessao, ano, TpPeriodoRemessaDirfType.MENSAL));
			conexao.commitTransaction();
		}
		ComprovanteRendimentoReportControlador controlador = new ComprovanteRendimentoReportControlador(sessao);

		// tela: sem o ano não gera; com retenção, um PDF por comprovante anual (o de remessa mensal fica de fora)
		ComprovanteRendimentoParametrosInterno tela = controlador.carregarTela(null);
		assertEquals(2, tela.getOpcoesTipoComprovanteRendimento().size());
		tela.setTipoComprovanteRendimento(TpComprovanteRendimentoType.COM_RETENCAO);
		// Without a year, gerar returns a single required-field message. With the year it returns
		// none and the result goes into a task.
		assertEquals(List.of("O campo Ano Exercício deve ser informado."), mensagens(controlador.gerar(tela).getEsMensagens().getMensagens()));
		tela.setAno(ano);
		assertTrue(controlador.gerar(tela).getEsMensagens().estaVazio());
		// The latest task must have no error text, a name beginning with the with-retention title,
		// and a zip holding one PDF named after the person and person code.
		WebTarefaModel tarefa = RelatoriosDeTeste.ultimaTarefa(sessao);
		assertNull(tarefa.getDsErro());
		assertTrue(tarefa.getNmArquivo().startsWith("Comprovante de Rendimentos com Retenção-"), tarefa.getNmArquivo());
		Map<String, byte[]> pdfs = RelatoriosDeTeste.entradasZip(tarefa.getArquivo());
		assertEquals(List.of("Comprovante de rendimentosMaria Aparecida Souza_" + folha.codPessoa + ".pdf"), List.copyOf(pdfs.keySet()));
		String texto = RelatoriosDeTeste.textoPdf(pdfs.values().iterator().next());
		// os valores no formato do local do servidor
		java.text.DecimalFormat formato = new java.text.DecimalFormat("#,##0.00");
		// These are the name, tax number, year and four amounts stored by comprovante.
		for (String esperado : new String[] { "Maria Aparecida Souza", "529.982.247-25", String.valueOf(ano), formato.format(108000), formato.format(11419.44),
				formato.format(15654.84), formato.format(9000) }) {
			assertTrue(texto.contains(esperado), esperado + " em " + texto);
		}

		// web service: o anual da pessoa; quem só tem comprovante de remessa mensal não recebe nenhum
		ComprovanteRendimentoParametros webService = new ComprovanteRendimentoParametros();
		webService.setCodPessoa(folha.codPessoa);
		webService.setAno(ano);
		// The web service returns the PDF for the main person. For the second servant it returns a
		// not-found message.
		assertTrue(RelatoriosDeTeste.textoPdf(controlador.gerarParaWebService(webService).getArquivo().getConteudoArquivo()).contains(formato.format(108000)));
		webService.setCodPessoa(codJoao);
		assertEquals(List.of("Nenhum comprovante rendimento encontrado com os parâmetros informados"),
				mensagens(controlador.gerarParaWebService(webService).getEsMensagens().getMensagens()));
		webService.setCodPessoa(folha.codPessoa);
		assertEquals(List.of(ano), controlador.recuperarExerciciosValidos(webService));
		// Entities with statements come back as a map from entity code to name.
		assertEquals(Map.of(sessao.getCodEntidade(), sessao.getEntidade().getNome()), controlador.listaEntidadesPossuiComprovanteRendimento(webService)
				.getComprovanteRendimentoImpressao());

		// mobile e por id, sem a sessão de quem pede
		JsonObject mobile = JsonParser.parseString(Inicio.executar(ComprovanteRendimentoReportControlador.class.getName(), "gerarMobile",
				"{\"idSrhCRenda\": " + idComprovante + "}", "null")).getAsJsonObject();
		// The mobile call goes through Inicio.executar with class name, method, JSON argument and
		// "null". It answers with a JSON object whose content field is converted to bytes by Gson.
		assertEquals("Comprovante de rendimentos.pdf", mobile.get("nomeArquivo").getAsString(), mobile.toString());
		assertTrue(RelatoriosDeTeste.textoPdf(new Gson().fromJson(mobile.get("conteudoArquivoBase64"), byte[].class)).contains(formato.format(15654.84)));
		Arquivo porId = controlador.gerarComprovantePorId(idComprovante);
		assertTrue(RelatoriosDeTeste.textoPdf(porId.getConteudoArquivo()).contains("Maria Aparecida Souza"));
	}

	/**
	 * Reduces messages to their texts for list comparison.
	 */
	private static List<String> mensagens(List<Mensagem> mensagens) {
		return mensagens.stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	/**
	 * Stores an eSocial/EFD-Reinf DIRF remittance for the calendar year with the given period. The
	 * period decides whether a statement linked to it is served.
	 */
	private static SrhRemessaDirfModel remessa(Conexao conexao, AuxSessionModel sessao, int ano, TpPeriodoRemessaDirfType periodo) {
		SrhRemessaDirfModel remessa = new SrhRemessaDirfModel();
		remessa.setEntidade(sessao.getEntidade());
		remessa.setAnoCalendario(ano);
		remessa.setTpRemessaDirf(TpRemessaDirfType.ESOCIAL_EFD_REINF);
		remessa.setTpPeriodoRemessaDirf(periodo);
		return DadosDeTeste.inserir(conexao, remessa);
	}

	/**
	 * Every statement gets the same amounts. The other value fields are set to zero by name, and
	 * remessa may be null.
	 */
	private static SrhComprovanteRendimentoModel comprovante(Conexao conexao, AuxSessionModel sessao, SrhPessoaFisicaModel pessoa, int ano, SrhRemessaDirfModel remessa) {
		SrhComprovanteRendimentoModel comprovante = new SrhComprovanteRendimentoModel();
		comprovante.setEntidade(sessao.getEntidade());
		comprovante.setPessoaFisica(pessoa);
		comprovante.setExercicio(ano);
		comprovante.setRemessaDirfModel(remessa);
		// These amounts are the ones searched for, in the default locale's format, in the
		// generated PDFs.
		comprovante.setVlRendimentos(108000.00);
		comprovante.setVlPrevidencia(11419.44);
		comprovante.setVlImposto(15654.84);
		comprovante.setVlDecimo(9000.00);
		for (String zerado : new String[] { "vlPrevPrivada", "vlPAlimenticia", "vlIsento", "vlDiaria", "vlAcidente", "vlIndenizacao", "vlDecimoImposto", "vlIsentoDecimo",
				"vlJuroAtrasoPagamento" }) {
			DadosDeTeste.campo(comprovante, zerado, 0D);
		}
		return DadosDeTeste.inserir(conexao, comprovante);
	}
}
