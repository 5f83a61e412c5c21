/*
 * Checks the vacation receipt after a real vacation calculation. While the calculation is not
 * homologated, printing is refused. Once dtHomologacao is set, printing returns a PDF with the
 * expected earnings and deductions but no net row. Listing by year returns one receipt with its
 * calculation, entity and month. Requesting a receipt by calculation id returns a JSON with a file
 * name and Base64 content. Every call goes through Inicio.executar with the controller's class
 * name.
 */
package es.solbetra.business.recibo.ferias;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.business.calculo.ferias.ExecucaoCalculoFeriasBO;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.types.TipoCompetenciaExecucaoCalculoFeriasType;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Date;

import org.junit.jupiter.api.Test;

class ReciboFeriasControladorTest {

	/**
	 * Fully qualified class name, which Inicio.executar uses to find the controller.
	 */
	private static final String CLASSE = ReciboFeriasControlador.class.getName();

	@Test
	void imprimeListaEBaixaOReciboDasFeriasHomologadas() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		DadosDeTeste.ferias(sessao, folha);
		Integer idCalculo;
		try (Conexao conexao = new Conexao(sessao)) {
			SrhExecucaoCalculoModel execucao = new SrhExecucaoCalculoModel();
			execucao.setDtInicioPeriodo(folha.competencia.getPrimeiroDia());
			execucao.setDtFimPeriodo(folha.competencia.getUltimoDia());
			// The calculation runs for the current payroll month only, over its first to last day,
			// and leaves one calculation for the servant.
			new ExecucaoCalculoFeriasBO(sessao, conexao).processar(execucao, null, false, TipoCompetenciaExecucaoCalculoFeriasType.FERIAS_COMPETENCIA_VIGENTE, false);
		}
		String parametros = "{\"matricula\": " + DadosDeTeste.MATRICULA + ", \"nome\": \"Maria\", \"mes\": " + folha.competencia.getNrMesCompetencia() + ", \"ano\": "
				+ folha.competencia.getNrAnoCompetencia() + "}";
		// The business error comes back wrapped in InvocationTargetException, so its message is
		// read from getCause.
		InvocationTargetException naoHomologado = org.junit.jupiter.api.Assertions.assertThrows(InvocationTargetException.class,
				() -> Inicio.executar(CLASSE, "obterArquivoOuEnviarParaGerenciadorDeTarefas", parametros));
		assertEquals("Nenhum cálculo de férias homologado encontrado com os parâmetros informados.", naoHomologado.getCause().getMessage());

		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhCalculoModel calculo = conexao.getEntityManager().createQuery("SELECT c FROM SrhCalculoModel c WHERE c.pessoaPublica.idPessoaPublica = :id", SrhCalculoModel.class)
					.setParameter("id", folha.idServidor).getSingleResult();
			// Setting dtHomologacao to now, committed, is what turns the calculation into a
			// homologated one for the receipt lookup.
			DadosDeTeste.campo(calculo, "dtHomologacao", new Date());
			conexao.commitTransaction();
			idCalculo = calculo.getIdCalculo();
		}
		// Same parameters as the refused call; only the homologation differs.
		Path arquivo = Path.of(Inicio.executar(CLASSE, "obterArquivoOuEnviarParaGerenciadorDeTarefas", parametros));
		assertEquals("RECIBOFERIAS_" + DadosDeTeste.MATRICULA + "_MARIA.pdf", arquivo.getFileName().toString());
		String texto = RelatoriosDeTeste.textoPdf(Files.readAllBytes(arquivo));
		// vantagens e descontos do cálculo; o líquido (verba base) não é linha do recibo
		for (String esperado : new String[] { "RECIBO DE FÉRIAS", "Maria Aparecida Souza", "1/3 de férias", "9.000,00", "3.000,00", "951,62", "2.129,57" }) {
			// The amounts are matched in Brazilian format, with dots for thousands and commas for
			// decimals, as they appear in the PDF text.
			assertTrue(texto.contains(esperado), esperado + " em " + texto);
		}
		// The net verba must not show up as a receipt line.
		assertTrue(!texto.contains("Líquido férias"), texto);

		// Both arguments are passed as strings: the person's code and the year.
		JsonArray recibos = JsonParser.parseString(Inicio.executar(CLASSE, "listarRecibosFeriasPorExercicio", String.valueOf(folha.codPessoa),
				String.valueOf(folha.competencia.getNrAnoCompetencia()))).getAsJsonArray();
		assertEquals(1, recibos.size());
		JsonObject recibo = recibos.get(0).getAsJsonObject();
		assertEquals(idCalculo.intValue(), recibo.get("idCalculo").getAsInt());
		// The entity is shown as "code - name", and the month as its description followed by
		// "/year".
		assertEquals(sessao.getCodEntidade() + " - " + sessao.getEntidade().getNome(), recibo.get("entidade").getAsString());
		assertEquals(es.brucutu.business.MesType.getType(folha.competencia.getNrMesCompetencia()).getDescription() + "/" + folha.competencia.getNrAnoCompetencia(),
				recibo.get("competencia").getAsString());

		// The reply is JSON holding a file name and the PDF as Base64.
		JsonObject resposta = JsonParser.parseString(Inicio.executar(CLASSE, "reciboPagamentoFerias", "{\"idCalculo\": " + idCalculo + ", \"codPessoa\": " + folha.codPessoa + "}"))
				.getAsJsonObject();
		assertEquals("reciboPagamentoFerias.pdf", resposta.get("nomeArquivo").getAsString());
		// The decoded PDF must hold 2.129,57, the same value as in the printed receipt.
		assertTrue(RelatoriosDeTeste.textoPdf(Base64.getDecoder().decode(resposta.get("conteudoArquivoBase64").getAsString())).contains("2.129,57"));
	}
}
