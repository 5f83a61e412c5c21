/*
 * Calls ProcessoControlador directly with model views built by two helpers. It reads the outcome
 * from the message texts, from the listing and from the eSocial integration records of type
 * PROCESSOS written for the session's entity. The tests cover inclusion and listing, several
 * refusals (empty name, an administrative process whose only suspension is marked for deletion, a
 * duplicate number, the rules for judicial processes), an alteration that replaces suspensions,
 * and a deletion. They also show which saves write an eSocial record and with which exclusion
 * flag.
 */
package es.solbetra.controlador.cadastro.processo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.base.TpActionType;
import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.types.TpIndicativoSuspensaoProcessoSrhType;
import es.solbetra.types.TpProcessoSrhType;
import es.solbetra.types.TpSimNaoType;

import java.sql.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ProcessoControladorTest {

	/**
	 * Every process built here starts on the same fixed date; callers set only type, number and
	 * name, and add suspensions themselves.
	 */
	private static ProcessoModelView processo(TpProcessoSrhType tipo, String numero, String nome) {
		ProcessoModelView processo = new ProcessoModelView();
		processo.setTipoProcesso(tipo);
		processo.setNumero(numero);
		processo.setNome(nome);
		processo.setDataInicio(Date.valueOf("2024-03-01"));
		return processo;
	}

	/**
	 * Every suspension gets the deposit indicator SIM; only code, indicator type and decision date
	 * vary.
	 */
	private static ProcessoSuspensaoModelView suspensao(String codigo, TpIndicativoSuspensaoProcessoSrhType tipo, String data) {
		ProcessoSuspensaoModelView suspensao = new ProcessoSuspensaoModelView();
		suspensao.setCodigo(codigo);
		suspensao.setTipoIndicativo(tipo);
		suspensao.setDataDecisao(Date.valueOf(data));
		suspensao.setIndicativoDeposito(TpSimNaoType.SIM);
		return suspensao;
	}

	/** The eSocial records of the entity, as "exclusao idSrh", in the order written. */
	private static List<String> envios(AuxSessionModel sessao) {
		// The connection is opened per call and closed by try-with-resources once the list is
		// read, so it sees what earlier saves committed.
		try (Conexao conexao = new Conexao(sessao)) {
			return conexao.getEntityManager()
					.createQuery("SELECT CONCAT(r.exclusao, ' ', r.idSrh) FROM SrhRegistroIntegracaoEsocialModel r WHERE r.entidade.codEntidade = :c AND r.tipoEnvio = :t ORDER BY r.idRegistroIntegracaoEsocial", String.class)
					.setParameter("c", sessao.getCodEntidade()).setParameter("t", TipoEnvioEsocialType.PROCESSOS).getResultList();
		}
	}

	/**
	 * Keeps only the message texts, so assertions compare plain strings and the list order the
	 * controller produced.
	 */
	private static List<String> textos(ProcessoModelView processo) {
		return processo.getEsMensagens().getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	@Test
	void gravaDoisProcessosListaAmbosERecusaNomeVazio() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		ProcessoControlador controlador = new ProcessoControlador(sessao);

		// A 17-digit number with one active suspension, which the administrative type accepts.
		ProcessoModelView administrativo = processo(TpProcessoSrhType.ADMINISTRATIVO, "12345678901234567", "Processo administrativo de teste");
		administrativo.getListSuspensao().add(suspensao("1", TpIndicativoSuspensaoProcessoSrhType.DAMI, "2024-03-10"));
		assertEquals(List.of("Registro incluído com sucesso."), textos(controlador.gravar(administrativo)));
		assertEquals(List.of("Registro incluído com sucesso."), textos(controlador.gravar(processo(TpProcessoSrhType.OUTROS, "OUT-1", "Outro processo"))));

		List<ProcessoModelView> lista = controlador.obterListaProcesso(new FormularioListagemProcesso()).getListaProcesso();
		// The listing returns both processes in the order they were saved here.
		assertEquals(List.of("12345678901234567", "OUT-1"), lista.stream().map(ProcessoModelView::getNumero).collect(Collectors.toList()));
		assertEquals("Processo administrativo de teste", lista.get(0).getNome());
		assertEquals(1, lista.get(0).getListSuspensao().size());
		assertEquals(TpIndicativoSuspensaoProcessoSrhType.DAMI, lista.get(0).getListSuspensao().get(0).getTipoIndicativo());

		// a suspension marked for deletion does not count: the administrative process is refused
		ProcessoModelView soExcluida = processo(TpProcessoSrhType.ADMINISTRATIVO, "12345678901234568", "Sem suspensão ativa");
		soExcluida.getListSuspensao().add(suspensao("2", TpIndicativoSuspensaoProcessoSrhType.DAMI, "2024-03-11"));
		soExcluida.getListSuspensao().get(0).setTpAction(TpActionType.DELETE);
		// The only suspension is marked DELETE, so the process counts as having none and the save
		// gives no success message.
		assertFalse(controlador.gravar(soExcluida).getEsMensagens().contemSucesso());

		ProcessoModelView semNome = controlador.gravar(processo(TpProcessoSrhType.OUTROS, "OUT-2", ""));
		assertTrue(textos(semNome).contains("O campo Nome deve ser informado."), textos(semNome).toString());
		assertFalse(semNome.getEsMensagens().contemSucesso());
		// Both refused saves left nothing behind; obterListaProcesso also accepts a null form.
		assertEquals(2, controlador.obterListaProcesso(null).getListaProcesso().size());

		// Only the administrative process goes to eSocial (S-1070); OUTROS stays in the SRH.
		assertEquals(List.of("false " + lista.get(0).getIdProcesso()), envios(sessao));
	}

	@Test
	void alteraSubstituindoSuspensoesEExclui() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		ProcessoControlador controlador = new ProcessoControlador(sessao);
		// The FAP process is saved with suspension A only.
		ProcessoModelView fap = processo(TpProcessoSrhType.FAP, "1234567890123456", "FAP");
		fap.getListSuspensao().add(suspensao("A", TpIndicativoSuspensaoProcessoSrhType.CAF, "2024-04-01"));
		controlador.gravar(fap);
		// It is the only process of this fresh session, so index 0 is the one just saved, now
		// carrying its id.
		ProcessoModelView gravado = controlador.obterListaProcesso(null).getListaProcesso().get(0);

		// In one save the old suspension is marked for deletion and a new one is added, which
		// replaces A with B.
		gravado.getListSuspensao().get(0).setTpAction(TpActionType.DELETE);
		gravado.getListSuspensao().add(suspensao("B", TpIndicativoSuspensaoProcessoSrhType.CAF, "2024-05-01"));
		assertEquals(List.of("Registro alterado com sucesso."), textos(controlador.gravar(gravado)));
		ProcessoModelView relido = controlador.carregarTela(gravado);
		assertEquals(List.of("B"), relido.getListSuspensao().stream().map(ProcessoSuspensaoModelView::getCodigo).collect(Collectors.toList()));

		assertEquals(List.of("Registro excluído com sucesso."), textos(controlador.deletar(relido)));
		assertTrue(controlador.obterListaProcesso(null).getListaProcesso().isEmpty());
		// One record per save of the FAP process: the inclusion and the alteration with exclusion
		// false, then the deletion with true, all with the same id.
		assertEquals(List.of("false " + relido.getIdProcesso(), "false " + relido.getIdProcesso(), "true " + relido.getIdProcesso()), envios(sessao));
	}

	@Test
	void regrasDeNumeroESuspensao() {
		ProcessoControlador controlador = new ProcessoControlador(SessaoDeTeste.nova());
		assertTrue(controlador.gravar(processo(TpProcessoSrhType.OUTROS, "DUP", "Primeiro")).getEsMensagens().contemSucesso());
		// The same number is refused whatever the name.
		assertTrue(textos(controlador.gravar(processo(TpProcessoSrhType.OUTROS, "DUP", "Segundo"))).contains("Número já cadastrado"));

		ProcessoModelView judicial = processo(TpProcessoSrhType.JUDICIAL, "123", "Judicial");
		// A judicial process with a 3-digit number, no autoria and no suspension gets all three
		// messages from a single save.
		List<String> erros = textos(controlador.gravar(judicial));
		assertTrue(erros.contains("Para processo Judicial o campo Número deve ter 20 dígitos."), erros.toString());
		assertTrue(erros.contains("Autoria é obrigatório para o tipo de processo Judicial"), erros.toString());
		assertTrue(erros.stream().anyMatch(m -> m.startsWith("Para Tipo de processo Judicial é obrigatório cadastrar Suspensão")), erros.toString());
		// Only the first DUP process was written; every other save in this test was refused.
		assertEquals(1, controlador.obterListaProcesso(null).getListaProcesso().size());
	}
}
