/*
 * Drives the vale-transporte launch controller the way the front end does: Inicio.executar is
 * given the class name, a method name and string arguments, and the JSON replies are parsed. One
 * test walks the whole life cycle in order. It creates a ticket type, saves a competência and sees
 * the duplicate refused, then finds the competência's id by listing. It saves a person's detail
 * and sees that duplicate refused too, pages the details, exports the CSV and generates the next
 * competência. Last, it deletes the detail and then the competência. Each step uses the id or data
 * that an earlier step produced.
 */
package es.solbetra.controlador.cadastro.valetransporte.lancamento;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.brucutu.front.Inicio;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhValeTransporteModel;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class ValeTransporteLancamentoControladorTest {

	/**
	 * Every controller call passes through here and returns the controller's raw string: JSON for
	 * most methods, a file path for gerarCsv.
	 */
	private static String executar(String metodo, String... argumentos) throws Exception {
		return Inicio.executar(ValeTransporteLancamentoControlador.class.getName(), metodo, argumentos);
	}

	private static JsonObject objeto(String metodo, String... argumentos) throws Exception {
		return JsonParser.parseString(executar(metodo, argumentos)).getAsJsonObject();
	}

	/**
	 * Returns the text of the first message in the form's esMensagens list; it throws when that
	 * list is empty.
	 */
	private static String primeiraMensagem(JsonObject formulario) {
		return formulario.getAsJsonObject("esMensagens").getAsJsonArray("mensagens").get(0).getAsJsonObject().get("mensagem").getAsString();
	}

	@Test
	void lancaCompetenciaEDetalhamentoGeraCsvEExclui() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		SrhValeTransporteModel onibus;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The ticket type is committed in its own connection first, so the controller calls
			// that follow can find it.
			onibus = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhValeTransporteModel.class, "entidade", sessao.getEntidade(), "descricao", "Ônibus urbano",
					"valor", new BigDecimal("4.50")));
			conexao.commitTransaction();
		}
		int mes = folha.competencia.getNrMesCompetencia();
		int ano = folha.competencia.getNrAnoCompetencia();
		String competencia = "{mes:" + mes + ", ano:" + ano + "}";
		assertEquals("Registro incluído com sucesso.", primeiraMensagem(objeto("gravarCompetencia", competencia)));
		// The same month and year a second time must be refused, so one competência exists per
		// period.
		assertEquals("Competencia ja cadastrada", primeiraMensagem(objeto("gravarCompetencia", competencia)));
		// The first listed row is taken as the competência just saved, and its id drives every
		// later call.
		JsonObject linhaCompetencia = objeto("listarCompetencia", competencia, "1", "10").getAsJsonObject("paginacaoValeTransporteLancamentoPorCompetencia")
				.getAsJsonArray("registros").get(0).getAsJsonObject();
		int idCompetencia = linhaCompetencia.get("idValeTransporteLancamentoCompetencia").getAsInt();

		// The detail links the person to the competência by id and starts validity on the
		// competência's first day. It uses MES_COMERCIAL with no vacation, holiday or licence
		// deductions, and inserts one quantity row of 2 tickets a day of the new type.
		String lancamento = "{idValeTransporteLancamentoCompetencia:" + idCompetencia + ", matricula:" + DadosDeTeste.MATRICULA + ", idPessoaPublica:" + folha.idServidor
				+ ", dataInicioVigencia:'" + TreatDate.formatar(folha.competencia.getPrimeiroDia(), "yyyy-MM-dd") + "', considerar:'MES_COMERCIAL', ferias:false,"
				+ " feriados:false, licencaPremio:false, cartao:'123', listaValeTransporteLancamentoQuantidade:[{tpAction:'INSERT', idValeTransporte:"
				+ onibus.getIdValeTransporte() + ", quantidadePorDia:2}]}";
		assertEquals("Registro incluído com sucesso.", primeiraMensagem(objeto("gravarDetalhamento", lancamento)));
		// A second detail for the same person in the same competência is refused.
		assertEquals("A pessoa informada já possui um lançamento para esta competência", primeiraMensagem(objeto("gravarDetalhamento", lancamento)));

		JsonArray detalhes = objeto("buscarDetalhamentoPaginado", "{idValeTransporteLancamentoCompetencia:" + idCompetencia + "}", "1", "10")
				.getAsJsonObject("paginacaoValeTransporteDetalhamento").getAsJsonArray("registros");
		assertEquals(1, detalhes.size());
		JsonObject detalhe = detalhes.get(0).getAsJsonObject();
		// With MES_COMERCIAL the month counts as 30 days whatever its calendar length; nothing is
		// deducted, so the total is also 30.
		assertEquals(30, detalhe.get("quantidadeDiasMes").getAsInt());
		assertEquals(30, detalhe.get("quantidadeTotalDias").getAsInt());

		// gerarCsv returns the path of the written file, which is read back as UTF-8; rows are
		// split on CRLF.
		String csv = Files.readString(Path.of(executar("gerarCsv", String.valueOf(idCompetencia))), StandardCharsets.UTF_8);
		assertEquals("competência;matrícula;nome;(+)dias/mês;(-)férias;(-)licença prêmio;(-)feriados;total dias;Vale Transporte;Valor Vale Transporte;vt/dia;total vt;valor total",
				csv.split("\r\n")[0]);
		// Worked row: 30 days × 2 tickets a day = 60 tickets, and 60 × 4,50 = 270,00, with comma
		// decimals.
		assertEquals(folha.competencia.getMesDaCompetenciaPorExtensoBarraAno() + ";" + DadosDeTeste.MATRICULA + ";Maria Aparecida Souza;30;0;0;0;30;Ônibus urbano;4,50;2;60;270,00",
				csv.split("\r\n")[1]);

		// The next competência is generated with a copy of the launch.
		assertEquals("[]", JsonParser.parseString(executar("gerarProximaCompetencia", String.valueOf(idCompetencia))).getAsJsonObject().get("mensagens").toString());
		// The month wraps: month 12 gives 12 % 12 + 1 = 1 and the next year, while month 5 gives 6
		// in the same year.
		int mesSeguinte = mes % 12 + 1;
		int anoSeguinte = mes == 12 ? ano + 1 : ano;
		JsonObject seguinte = objeto("listarCompetencia", "{mes:" + mesSeguinte + ", ano:" + anoSeguinte + "}", "1", "10")
				.getAsJsonObject("paginacaoValeTransporteLancamentoPorCompetencia").getAsJsonArray("registros").get(0).getAsJsonObject();
		// The generated competência holds exactly one detail, copied from the one saved above.
		assertEquals(1, objeto("buscarDetalhamentoPaginado", "{idValeTransporteLancamentoCompetencia:" + seguinte.get("idValeTransporteLancamentoCompetencia") + "}", "1", "10")
				.getAsJsonObject("paginacaoValeTransporteDetalhamento").get("quantidadeTotal").getAsInt());

		// The detail is loaded into its edit form, and that whole JSON is what excluirDetalhamento
		// receives.
		JsonObject edicao = objeto("carregarTelaDetalhamento", "{idValeTransporteLancamento:" + detalhe.get("idValeTransporteLancamento") + "}");
		assertEquals(1, edicao.getAsJsonArray("listaValeTransporteLancamentoQuantidade").size());
		executar("excluirDetalhamento", edicao.toString());
		assertEquals(0, objeto("buscarDetalhamentoPaginado", "{idValeTransporteLancamentoCompetencia:" + idCompetencia + "}", "1", "10")
				.getAsJsonObject("paginacaoValeTransporteDetalhamento").get("quantidadeTotal").getAsInt());
		// The competência is deleted only after its detail, and listing it again must find none.
		executar("excluirCompetencia", "{idValeTransporteLancamentoCompetencia:" + idCompetencia + "}");
		assertEquals(0, objeto("listarCompetencia", competencia, "1", "10").getAsJsonObject("paginacaoValeTransporteLancamentoPorCompetencia").get("quantidadeTotal").getAsInt());
	}
}
