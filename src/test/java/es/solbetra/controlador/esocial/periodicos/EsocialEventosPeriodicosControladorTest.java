/*
 * Drives the periodic eSocial screen controller through one monthly period: input validation,
 * generation, sending, fechamento and reabertura. Each step's messages are turned into plain
 * strings by the textos helper, and an empty list means the step succeeded. The database state
 * carries from one step to the next, so the order matters. Fechamento is refused while events are
 * pending and succeeds once they are sent. Reabertura is refused until the fechamento itself has
 * been sent.
 */
package es.solbetra.controlador.esocial.periodicos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.Inicio;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.EsocialDeTeste;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventoReaberturaFechamentoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodoApuracaoStatus;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class EsocialEventosPeriodicosControladorTest {

	@Test
	void geraEnviaEFechaOPeriodoMensalPelaTela() {
		AuxSessionModel sessao = EsocialDeTeste.sessaoConfigurada();
		// o empregador, que o eSocial identifica pelo CNPJ: a entidade, registrada sem ele, o recebe da configuração
		System.setProperty("srh.entidade.cnpj", "11222333000181");
		try {
			// Replaces the session's entity with the one just built.
			sessao.setEntidade(Inicio.criarSessao().getEntidade());
		} finally {
			System.clearProperty("srh.entidade.cnpj");
		}
		DadosDeTeste.Folha folha = EsocialDeTeste.folhaHomologada(sessao);
		Integer mes = folha.competencia.getNrMesCompetencia();
		Integer ano = folha.competencia.getNrAnoCompetencia();
		EsocialEventosPeriodicosControlador controlador = new EsocialEventosPeriodicosControlador(sessao);

		// A null year is rejected before anything is generated.
		assertEquals(List.of("O campo Ano deve ser preenchido."), textos(controlador.gerarPeriodicos(mes, null, EsocialApuracaoType.MENSAL, false)));
		// This expects the folha's month not to be December, since an annual apuração is allowed
		// only then.
		assertEquals(List.of("Período de apuração anual é permitido somente em dezembro."), textos(controlador.gerarPeriodicos(mes, ano, EsocialApuracaoType.ANUAL, false)));
		// Month 12 given explicitly: a monthly period in December needs the annual one generated
		// first.
		assertEquals(List.of("Em dezembro é necessário gerar o período anual antes de gerar o mensal."),
				textos(controlador.gerarPeriodicos(12, ano, EsocialApuracaoType.MENSAL, false)));

		// A valid request returns no messages and opens the monthly period with status ABERTO.
		assertEquals(List.of(), textos(controlador.gerarPeriodicos(mes, ano, EsocialApuracaoType.MENSAL, false)));
		EsocialEventosPeriodicosFormulario tela = controlador.carregarTela(null);
		assertEquals(EsocialPeriodoApuracaoStatus.ABERTO, tela.getPeriodoApuracaoMensal().getStatus());
		assertEquals(null, tela.getPeriodoApuracaoAnual());
		List<EsocialEventosPeriodicosVO> eventos = tela.getPeriodoApuracaoMensal().getEventosPeriodicos();
		assertEquals(List.of(EsocialEventosPeriodicosType.S_1200, EsocialEventosPeriodicosType.S_1210),
				eventos.stream().map(EsocialEventosPeriodicosVO::getEvento).collect(Collectors.toList()));

		// The month is not zero-padded here, e.g. month 3 of 2021 gives "[ 3/2021 - " followed by
		// the MENSAL description and " ]".
		String periodo = "[ " + mes + "/" + ano + " - " + EsocialApuracaoType.MENSAL.getDescription() + " ]";
		// Both events are still pending, so the fechamento is refused.
		assertEquals(List.of("Existem envios pendentes, não é possível fazer o fechamento. " + periodo),
				textos(controlador.gerarFechamento(mes, ano, EsocialApuracaoType.MENSAL)));
		// Each generated event is sent by its id; this is what later lets the fechamento through.
		for (EsocialEventosPeriodicosVO evento : eventos) {
			controlador.enviarEventoPeriodico(evento.getIdEsocialEventoPeriodico());
		}
		// o retorno do eSocial ao pagamento (S-1210) enviado: o recibo
		Integer idPagamento;
		try (Conexao conexao = new Conexao(sessao)) {
			// getSingleResult requires exactly one S-1210 record for the entity and throws
			// otherwise.
			idPagamento = conexao.getEntityManager().createQuery("SELECT p.idEsocialPeriodico FROM SrhEsocialPeriodicoModel p WHERE p.entidade.codEntidade = :entidade"
					+ " AND p.evento = :evento", Integer.class).setParameter("entidade", sessao.getCodEntidade()).setParameter("evento", EsocialEventosPeriodicosType.S_1210)
					.getSingleResult();
		}
		Arquivo retorno = controlador.downloadRetorno(idPagamento);
		// The file name is built from the periodic record's id.
		assertEquals("retorno-" + idPagamento + ".txt", retorno.getNomeArquivo());
		String xml = new String(retorno.getConteudoArquivo(), StandardCharsets.UTF_8);
		// Response code 201 and a receipt of "1.1." followed by 19 digits; (?s) lets .* span the
		// XML's line breaks.
		assertTrue(xml.contains("<cdResposta>201</cdResposta>") && xml.matches("(?s).*<nrRecibo>1\\.1\\.\\d{19}</nrRecibo>.*"), xml);
		// With every event sent, the fechamento now goes through.
		assertEquals(List.of(), textos(controlador.gerarFechamento(mes, ano, EsocialApuracaoType.MENSAL)));
		tela = controlador.carregarTela(null);
		assertTrue(tela.getPeriodoApuracaoMensal().getEventosPeriodicos().stream().allMatch(e -> EsocialPeriodicoEnvioStatus.ENVIADO.equals(e.getStatus())));
		// The first entry of the monthly fechamento/reabertura list is the S-1299 just generated.
		EsocialReaberturaFechamentoVO fechamento = tela.getReaberturaFechamentoMensal().get(0);
		assertEquals(EsocialEventoReaberturaFechamentoType.S_1299, fechamento.getEvento());
		Arquivo envio = controlador.downloadEnvio(fechamento.getIdEsocialReaberturaFechamento());
		String json = new String(envio.getConteudoArquivo(), StandardCharsets.UTF_8);
		// The fechamento payload carries the period as year-month with a zero-padded month.
		assertTrue(json.contains(ano + "-" + String.format("%02d", mes)), json);

		// o período fechado não aceita nova geração; a reabertura pede o fechamento enviado
		assertEquals(List.of("Não é possivel alterar dados de um Período de Apuração fechado."),
				textos(controlador.gerarPeriodicos(mes, ano, EsocialApuracaoType.MENSAL, false)));
		// The S-1299 has not been sent yet, so it still counts as a pending send.
		assertEquals(List.of("Existem envios pendentes, não é possível gerar a reabertura. " + periodo),
				textos(controlador.gerarReabertura(mes, ano, EsocialApuracaoType.MENSAL)));
		// Sending the fechamento clears the last pending send.
		assertEquals(List.of(), textos(controlador.enviarReaberturaFechamento(fechamento.getIdEsocialReaberturaFechamento())));
		assertTrue(new String(controlador.downloadRetornoReaberturaFechamento(fechamento.getIdEsocialReaberturaFechamento()).getConteudoArquivo(), StandardCharsets.UTF_8)
				.contains("<cdResposta>201</cdResposta>"));
		assertEquals(List.of(), textos(controlador.gerarReabertura(mes, ano, EsocialApuracaoType.MENSAL)));
		// The reabertura appends an S-1298 after the S-1299.
		assertEquals(List.of(EsocialEventoReaberturaFechamentoType.S_1299, EsocialEventoReaberturaFechamentoType.S_1298), controlador.carregarTela(null)
				.getReaberturaFechamentoMensal().stream().map(EsocialReaberturaFechamentoVO::getEvento).collect(Collectors.toList()));
	}

	/**
	 * Reduces the controller's messages to their texts so whole lists can be compared.
	 */
	private static List<String> textos(EsMensagens mensagens) {
		return mensagens.getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}
}
