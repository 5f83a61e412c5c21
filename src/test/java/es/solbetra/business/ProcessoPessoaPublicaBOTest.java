/*
 * Drives ProcessoPessoaPublicaBO both directly and through Inicio.executar, which takes a class
 * name, a method name and a JSON argument and returns JSON. The first test saves a process through
 * ProcessoControlador, links the base payroll's server to it with a two-member board, then checks
 * the listing filters, the duplicate refusal, the JSON shape sent back to the screen, an edit that
 * removes one board member, and the deletion. The second test checks the validation messages and
 * that refused saves store nothing.
 */
package es.solbetra.business;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.cadastro.processo.FormularioListagemProcesso;
import es.solbetra.controlador.cadastro.processo.ProcessoControlador;
import es.solbetra.controlador.cadastro.processo.ProcessoModelView;
import es.solbetra.controlador.cadastro.processopessoapublica.FormularioListagemProcessoPessoaPublica;
import es.solbetra.model.SrhProcessoPessoaPublicaBancaModel;
import es.solbetra.model.SrhProcessoPessoaPublicaModel;
import es.solbetra.types.TpProcessoSrhType;

import java.sql.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

/** The link of a matrícula to a process, with its evaluation board, through the start (the screen's controller is not in the tree). */
class ProcessoPessoaPublicaBOTest {

	/**
	 * Calls the BO method by name with a JSON argument, as the screen does, and keeps only the
	 * message texts that SessaoDeTeste.mensagens extracts from the JSON reply, so assertions
	 * compare ordered lists of strings.
	 */
	private static List<String> chamar(String metodo, String json) throws Exception {
		return SessaoDeTeste.mensagens(JsonParser.parseString(Inicio.executar(ProcessoPessoaPublicaBO.class.getName(), metodo, json)).getAsJsonObject());
	}

	/** The links found by the listing's filter, as "matrícula: matrículas of the board". */
	private static List<String> listar(AuxSessionModel sessao, String filtro) {
		// Uses a fresh connection, so the listing reads what the earlier calls stored.
		try (Conexao conexao = new Conexao(sessao)) {
			List<SrhProcessoPessoaPublicaModel> lista = new ProcessoPessoaPublicaBO(sessao).oberListaProcessoPessoaPublicaModel(new Gson().fromJson(filtro,
					FormularioListagemProcessoPessoaPublica.class), conexao);
			// Board matrículas are sorted before joining, so the string does not depend on load
			// order; a link with no board yields just "matrícula: ".
			return lista.stream().map(vinculo -> vinculo.getPessoaPublica().getMatricula() + ": " + vinculo.getListaProcessoPessoaPublicaBanca().stream()
					.map(SrhProcessoPessoaPublicaBancaModel::getPessoaPublica).map(pessoa -> pessoa.getMatricula().toString()).sorted().collect(Collectors.joining(",")))
					.collect(Collectors.toList());
		}
	}

	@Test
	void gravaListaAlteraEExcluiVinculoComBanca() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Integer membro1 = DadosDeTeste.outroServidor(sessao, folha, 2001, "João Pereira Lima", "11144477735", Date.valueOf("2015-02-01"));
		Integer membro2 = DadosDeTeste.outroServidor(sessao, folha, 2002, "Ana Costa Ribeiro", "39053344705", Date.valueOf("2016-05-02"));
		ProcessoControlador processos = new ProcessoControlador(sessao);
		ProcessoModelView processo = new ProcessoModelView();
		processo.setTipoProcesso(TpProcessoSrhType.OUTROS);
		processo.setNumero("PAD-7/2026");
		processo.setNome("Estágio probatório");
		processo.setDataInicio(Date.valueOf("2026-01-05"));
		processos.gravar(processo);
		// The process list is expected to hold only the process just saved, so its first entry
		// gives that process's id.
		Integer idProcesso = processos.obterListaProcesso(new FormularioListagemProcesso()).getListaProcesso().get(0).getIdProcesso();

		// The link fields are kept apart from the board, so later requests can reuse them with
		// another board or together with the link id.
		String vinculo = "\"idProcesso\":" + idProcesso + ",\"idPessoaPublica\":" + folha.idServidor;
		String banca = ",\"listaBanca\":[{\"tpAction\":\"INSERT\",\"idPessoaPublica\":" + membro1 + "},{\"tpAction\":\"INSERT\",\"idPessoaPublica\":" + membro2 + "}]";
		assertEquals(List.of("Registro incluído com sucesso."), chamar("gravar", "{" + vinculo + banca + "}"));
		// Both the matrícula 1001 and the type OUTROS match the link. The JUDICIAL filter on the
		// next line matches nothing, which shows the process type is part of the filter.
		assertEquals(List.of("1001: 2001,2002"), listar(sessao, "{\"matricula\":1001,\"tipoProcesso\":\"OUTROS\"}"));
		assertEquals(List.of(), listar(sessao, "{\"tipoProcesso\":\"JUDICIAL\"}"));
		// Saving the same server and process again is refused with the duplicate message, even
		// though the board is unchanged.
		assertEquals(List.of("Já existe o vínculo  Matrícula: 1001 - Maria Aparecida Souza Processo: [Outros] Estágio probatório"), chamar("gravar", "{" + vinculo + banca + "}"));

		Integer idVinculo;
		try (Conexao conexao = new Conexao(sessao)) {
			// A null filter lists every link, and the only link is the one just saved.
			idVinculo = new ProcessoPessoaPublicaBO(sessao).oberListaProcessoPessoaPublicaModel(null, conexao).get(0).getIdProcessoPessoaPublica();
		}
		// pela tela: o servidor e o processo do vínculo, não carregados, pelo id; a banca não carregada fica de fora
		assertEquals(JsonParser.parseString("[{idProcessoPessoaPublica:" + idVinculo + ",processo:{idProcesso:" + idProcesso + "},pessoaPublica:{idPessoaPublica:"
				+ folha.idServidor + "}}]"), JsonParser.parseString(Inicio.executar(ProcessoPessoaPublicaBO.class.getName(), "oberListaProcessoPessoaPublicaModel", "{}")));
		// An edit carrying the link id: DELETE removes member 2001 and IGNORE leaves 2002 as
		// stored, so the board then holds only 2002.
		assertEquals(List.of("Registro alterado com sucesso."), chamar("gravar", "{\"idProcessoPessoaPublica\":" + idVinculo + "," + vinculo
				+ ",\"listaBanca\":[{\"tpAction\":\"DELETE\",\"idPessoaPublica\":" + membro1 + "},{\"tpAction\":\"IGNORE\",\"idPessoaPublica\":" + membro2 + "}]}"));
		assertEquals(List.of("1001: 2002"), listar(sessao, "{}"));

		// After deleting by id, the unfiltered listing is empty.
		assertEquals(List.of("Registro excluído com sucesso."), chamar("deletar", "{\"idProcessoPessoaPublica\":" + idVinculo + "}"));
		assertEquals(List.of(), listar(sessao, "{}"));
	}

	@Test
	void regrasDaBanca() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// A board whose only row is a DELETE counts as empty. The missing matrícula, the missing
		// process and the empty board are reported in that order.
		assertEquals(List.of("O campo Matrícula deve ser informado.", "O campo Processo deve ser informado.", "O campo Banca avaliadora deve ser preenchido."),
				chamar("gravar", "{\"listaBanca\":[{\"tpAction\":\"DELETE\",\"idPessoaPublica\":" + folha.idServidor + "}]}"));
		// Using the linked server as a board member, twice over, yields both the self-membership
		// error and the repeated-member error, in addition to the missing process.
		assertEquals(List.of("O campo Processo deve ser informado.", "O servidor vinculado ao processo não pode compor a banca avaliadora",
				"Não é permitido informar o mesmo Servidor mais de uma vez para Banca Avaliadora"),
				chamar("gravar", "{\"idPessoaPublica\":" + folha.idServidor + ",\"listaBanca\":[{\"tpAction\":\"INSERT\",\"idPessoaPublica\":" + folha.idServidor
						+ "},{\"tpAction\":\"INSERT\",\"idPessoaPublica\":" + folha.idServidor + "}]}"));
		// None of the refused requests leaves a link behind.
		assertEquals(List.of(), listar(sessao, "{}"));
	}
}
