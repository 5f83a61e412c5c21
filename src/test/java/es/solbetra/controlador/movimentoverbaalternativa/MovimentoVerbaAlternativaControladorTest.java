/*
 * Covers MovimentoVerbaAlternativaControlador: saving one launch, refusing a repeat, importing a
 * file, listing, deleting one launch and batch deletion by filter. All steps share one controller
 * and one session. The values checked at each step depend on the earlier steps, for example the
 * listing expects both the saved and the imported launch. Database setup and the final task check
 * each use their own Conexao.
 */
package es.solbetra.controlador.movimentoverbaalternativa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class MovimentoVerbaAlternativaControladorTest {

	/**
	 * The date format matches the dataPgto text built below.
	 */
	private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();

	/**
	 * Reduces a view's messages to their plain texts, so whole lists can be compared.
	 */
	private static List<String> textos(MovimentoVerbaAlternativaModelView view) {
		return view.getEsMensagens().getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	@Test
	void gravaImportaListaEExcluiEmLote() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		SrhVerbaAlternativaModel verba;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			verba = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhVerbaAlternativaModel.class, "entidade", sessao.getEntidade(), "nrVerbaAlternativa", 501,
					"nmVerbaAlternativa", "Diária de viagem"));
			conexao.commitTransaction();
		}
		int mes = folha.competencia.getNrMesCompetencia();
		int ano = folha.competencia.getNrAnoCompetencia();
		MovimentoVerbaAlternativaControlador controlador = new MovimentoVerbaAlternativaControlador(sessao);
		// One launch of 250.40 for verba 501, paid on day 5 of the folha's competence.
		String lancamento = "{nrMes:" + mes + ", nrAno:" + ano + ", matricula:" + DadosDeTeste.MATRICULA + ", idPessoaPublica:" + folha.idServidor + ", idVerbaAlternativa:"
				+ verba.getIdVerbaAlternativa() + ", nrVerbaAlternativa:501, valor:250.40, dataPgto:'" + ano + "-" + mes + "-05', tipoCalculo:'MENSAL'}";
		assertEquals(List.of("Registro incluído com sucesso."), textos(controlador.gravar(GSON.fromJson(lancamento, MovimentoVerbaAlternativaModelView.class))));
		// The same verba, matrícula, competência and date again is refused (parameters do not allow repeating it).
		assertEquals(1, textos(controlador.gravar(GSON.fromJson(lancamento, MovimentoVerbaAlternativaModelView.class))).stream()
				.filter(m -> m.startsWith("Já existe Lançamento do Código [501] para a Matrícula [" + DadosDeTeste.MATRICULA + "]")).count());

		// Dates are dd/MM/yyyy and values use comma decimals, so "1.234,50" is read as 1234.50.
		// The second line uses code 777, which has no registered verba, so it must be rejected.
		String arquivo = "MES;ANO;MATRICULA;CODIGO;VALOR;DATA;TIPO\n" + mes + ";" + ano + ";" + DadosDeTeste.MATRICULA + ";501;1.234,50;20/" + mes + "/" + ano + ";MENSAL\n"
				+ mes + ";" + ano + ";" + DadosDeTeste.MATRICULA + ";777;10;20/" + mes + "/" + ano + ";MENSAL\n";
		FormularioMovimentoVerbaAlternativaImportacao importacao = controlador.importar(GSON.fromJson("{arquivo:{nomeArquivo:'movimentos.txt', conteudoArquivo:"
				+ GSON.toJson(arquivo.getBytes(StandardCharsets.UTF_8)) + "}}", FormularioMovimentoVerbaAlternativaImportacao.class));
		String resultado = new String(importacao.getArquivo().getConteudoArquivo(), StandardCharsets.UTF_8);
		// The result is read from the file the import returns. It must count one stored launch and
		// report the missing Código Alternativo for the 777 line.
		assertTrue(resultado.contains("Lançamentos gravados: 1") && resultado.contains("O campo Código Alternativo deve ser informado."), resultado);

		List<MovimentoVerbaAlternativaModelView> lista = controlador.listar(null, 1, 10, false).getPaginacao().getRegistros();
		// The values are sorted because the listing order is not asserted: 250.40 comes from
		// gravar and 1234.50 from the import.
		assertEquals(List.of(new BigDecimal("250.40"), new BigDecimal("1234.50")), lista.stream().map(MovimentoVerbaAlternativaModelView::getValor).sorted().collect(Collectors.toList()));
		// Both launches are MENSAL, so whichever one is first will do.
		assertEquals(TpCalculoType.MENSAL, lista.get(0).getTipoCalculo());

		// compareTo ignores scale, so the match holds whether the value comes back as 250.4 or
		// 250.40.
		MovimentoVerbaAlternativaModelView primeiro = lista.stream().filter(m -> m.getValor().compareTo(new BigDecimal("250.40")) == 0).findFirst().get();
		// After this only the 1234.50 launch for code 501 is left in the competence, which is why
		// the batch check below counts 1.
		controlador.deletar(primeiro);
		FormularioMovimentoVerbaAlternativaListagem filtro = GSON.fromJson("{nrMes:" + mes + ", nrAno:" + ano + ", nrVerbaAlternativa:501}", FormularioMovimentoVerbaAlternativaListagem.class);
		assertEquals(1, controlador.validarExcluirEmLote(filtro).getPaginacao().getQuantidadeTotal());
		// Batch deletion runs as a task. Its log must list the deleted launch's matrícula, name,
		// code and verba name.
		controlador.excluirEmLote(filtro);
		try (Conexao conexao = new Conexao(sessao)) {
			WebTarefaModel tarefa = conexao.getEntityManager().createQuery("SELECT t FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade", WebTarefaModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
			String log = new String(tarefa.getArquivo(), StandardCharsets.UTF_8);
			assertTrue(log.contains(DadosDeTeste.MATRICULA + ";Maria Aparecida Souza;501;Diária de viagem;"), log);
		}
		// With a null filter there is nothing to match, so validation returns only this message.
		assertEquals(List.of("Nenhum registro com parâmetros informados"), controlador.validarExcluirEmLote(null).getEsMensagens().getMensagens().stream()
				.map(Mensagem::getMensagem).collect(Collectors.toList()));
	}
}
