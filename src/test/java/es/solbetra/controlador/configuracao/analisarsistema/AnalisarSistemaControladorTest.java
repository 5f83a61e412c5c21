/*
 * Tests the system analysis controller's person-record consistency report by setting up two people
 * who share a CPF. It first checks that the screen rejects two cases: no task selected, and both
 * person-record tasks selected together. It then runs the all-persons task, reads the CSV of the
 * last task and checks the inconsistency rows for each person. Finally it runs the
 * active-matrícula task, where the second person drops out and the repeated-CPF rows go away with
 * her.
 */
package es.solbetra.controlador.configuracao.analisarsistema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.seletor.ItemSeletor;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.types.TipoAnalisaSistemaTarefaType;

import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class AnalisarSistemaControladorTest {

	@Test
	void apontaAsInconsistenciasDoCadastroDePessoaFisica() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// outra pessoa com o mesmo CPF, cuja matrícula terminou antes da competência
		Integer idOutro = DadosDeTeste.outroServidor(sessao, folha, 1002, "Maria A. Souza", "529.982.247-25", Date.valueOf("2019-02-01"));
		// Swapping idServidor on the shared folha makes the following rescisão helper act on the
		// second matrícula rather than Maria's; the active-only run at the end depends on this.
		DadosDeTeste.campo(folha, "idServidor", idOutro);
		DadosDeTeste.rescisao(sessao, folha, Date.valueOf("2019-12-31"));
		AnalisarSistemaControlador controlador = new AnalisarSistemaControlador(sessao);

		// A screen straight from carregarTela has nothing in its task selector, so processing it
		// yields the "no task selected" message instead of a report.
		assertTrue(controlador.processar(controlador.carregarTela(null)).toString().contains("Nenhuma tarefa selecionada"));
		// The two person-record tasks are mutually exclusive; selecting both must be refused with
		// a message rather than producing a report.
		AnalisarSistemaModelView ambas = tela(controlador, TipoAnalisaSistemaTarefaType.CADASTRO_PESSOA_FISICA, TipoAnalisaSistemaTarefaType.CADASTRO_PESSOA_FISICA_MATRICULA);
		assertTrue(controlador.processar(ambas).toString().contains("ao mesmo tempo"));

		assertFalse(controlador.processar(tela(controlador, TipoAnalisaSistemaTarefaType.CADASTRO_PESSOA_FISICA)).contemAvisoOuErro());
		// The report uses CRLF line ends, so splitting on "\r\n" gives one CSV row per element,
		// with the header at index 0.
		List<String> linhas = List.of(RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.UTF_8).split("\r\n"));
		String maria = folha.codPessoa + ";Maria Aparecida Souza;52998224725;";
		Integer codOutra;
		// The second person's codPessoa is generated on insert and is known only through her
		// matrícula, so it is looked up before the expected rows are built.
		try (Conexao conexao = new Conexao(sessao)) {
			codOutra = conexao.getEntityManager().createQuery("SELECT p.pessoaFisica.codPessoa FROM SrhPessoaPublicaModel p WHERE p.idPessoaPublica = :id", Integer.class)
					.setParameter("id", idOutro).getSingleResult();
		}
		String outra = codOutra + ";Maria A. Souza;529.982.247-25;";
		assertEquals("CÓDIGO PESSOA;NOME;CPF;INCONSISTÊNCIA", linhas.get(0));
		// Maria's rows must come right after the header, in this order. Her CPF appears
		// unformatted while the other person's is formatted, yet each is flagged as repeated
		// against the other.
		assertEquals(List.of(maria + "CPF repetido nas pessoas " + codOutra, maria + "Raça/cor não informada", maria + "Nacionalidade não informada"),
				linhas.subList(1, 4));
		// The other person's rows are only checked for presence, not position; the joined lines
		// are the failure message.
		assertTrue(linhas.containsAll(List.of(outra + "CPF repetido nas pessoas " + folha.codPessoa, outra + "PIS/PASEP não informado", outra + "Nome da mãe não informado")),
				linhas.toString());

		// só as matrículas ativas: a outra pessoa sai, e o CPF deixa de ser repetido
		assertFalse(controlador.processar(tela(controlador, TipoAnalisaSistemaTarefaType.CADASTRO_PESSOA_FISICA_MATRICULA)).contemAvisoOuErro());
		// With only active matrículas, the report holds exactly the header and Maria's two
		// remaining rows, with no CPF row.
		assertEquals(List.of("CÓDIGO PESSOA;NOME;CPF;INCONSISTÊNCIA", maria + "Raça/cor não informada", maria + "Nacionalidade não informada"),
				List.of(RelatoriosDeTeste.arquivoDaUltimaTarefa(sessao, StandardCharsets.UTF_8).split("\r\n")));
	}

	/**
	 * Builds a fresh screen for each call and marks every given task type as selected, keyed by
	 * the enum name and shown with its description.
	 */
	private static AnalisarSistemaModelView tela(AnalisarSistemaControlador controlador, TipoAnalisaSistemaTarefaType... tipos) {
		AnalisarSistemaModelView modelView = controlador.carregarTela(null);
		for (TipoAnalisaSistemaTarefaType tipo : tipos) {
			modelView.getSeletorDeTarefa().getSelecionados().add(new ItemSeletor(tipo.name(), tipo.getDescricao(), true));
		}
		return modelView;
	}
}
