/*
 * Drives RemessaContabilControlador through generating accounting remittances from payroll
 * calculations. The first test builds a budget chain for the session's entity: batch, expense
 * nature, unit, function, subfunction, program, activity, source, expense account and cash. It
 * links the salary verba and the servant to that chain, calculates and homologates the payroll,
 * then generates twice and checks that one commitment exists. The second test maps the vacation
 * type to one batch both without and with an integrating agent, and checks that generation still
 * reaches the no-homologated-calculation message. Rows are built with DadosDeTeste.novo from
 * alternating field names and values, stored with inserir, and given explicit ids through proximo.
 */
package es.solbetra.controlador.remessacontabil;

import static es.solbetra.DadosDeTeste.inserir;
import static es.solbetra.DadosDeTeste.novo;
import static es.solbetra.DadosDeTeste.proximo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.scp55.model.Scp55CaixaModel;
import es.model.scp55.model.Scp55ContaDespesaFonteModel;
import es.model.scp55.model.Scp55ContaDespesaModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55LoteSrhModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;
import es.solbetra.controlador.remessacontabil.modelview.FormularioListagemRemessaContabil;
import es.solbetra.model.SrhAgenteIntegracaoModel;
import es.solbetra.model.SrhTipoCalculoLoteModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TpCalculoType;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class RemessaContabilControladorTest {

	@Test
	void empenhaOVencimentoDaFolhaHomologadaNoOrcamentoDaMatricula() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// Every budget row uses the competence's year, so the chain belongs to the same fiscal
		// year as the calculation.
		Integer exercicio = folha.competencia.getNrAnoCompetencia();
		Scp55LoteSrhModel lote;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			Object entidade = sessao.getEntidade();
			// The batch is kept so it can be chosen in the form and compared with the stored
			// commitment's batch.
			lote = inserir(conexao, novo(Scp55LoteSrhModel.class, "idLoteSrh", proximo(conexao, "Scp55LoteSrhModel", "idLoteSrh"), "codLoteSrh", 1, "nome", "Folha mensal",
					"entidade", entidade));
			// Maps the monthly calculation type to this batch.
			inserir(conexao, novo(SrhTipoCalculoLoteModel.class, "loteContabil", lote, "entidade", entidade, "tpCalculo", TpCalculoType.MENSAL));
			Scp55NaturezaDespesaModel natureza = inserir(conexao, novo(Scp55NaturezaDespesaModel.class, "idNaturezaDespesa", proximo(conexao, "Scp55NaturezaDespesaModel",
					"idNaturezaDespesa"), "codNaturezaDespesa", "3.1.90.11.00", "nome", "Vencimentos e vantagens fixas", "exercicio", exercicio, "entidade", entidade));
			SrhVerbaModel vencimento = DadosDeTeste.buscarVerba(conexao, sessao, DadosDeTeste.VENCIMENTO);
			// An accounting group and a supplier rule keyed on the registration are what make the
			// commitment name the servant's own person code as supplier.
			DadosDeTeste.campo(vencimento, "grupoCodigoContabil", 1);
			DadosDeTeste.campo(vencimento, "funcaoPessoaContabil", "CodPessoaFornecedor(TipoFornecedor=MATRICULA)");
			inserir(conexao, novo(es.solbetra.model.integracaocontabil.SrhVerbaNaturezaDespesaModel.class, "verba", vencimento, "naturezaDespesa", natureza, "exercicio", exercicio));
			// INSS and IRRF are registered as non-accounting verbas, so the salary is the only
			// verba expected to produce a commitment.
			for (int descontoNaoContabil : new int[] { DadosDeTeste.INSS, DadosDeTeste.IRRF }) {
				inserir(conexao, novo(es.solbetra.model.integracaocontabil.SrhVerbaNaoContabilModel.class, "verba", DadosDeTeste.buscarVerba(conexao, sessao, descontoNaoContabil)));
			}
			Scp55UnidadeModel unidade = inserir(conexao, novo(Scp55UnidadeModel.class, "idUnidade", proximo(conexao, "Scp55UnidadeModel", "idUnidade"), "codUnidade", 2,
					"nome", "Secretaria de Administração", "exercicio", exercicio, "entidade", entidade));
			// função e subfunção são da tabela comum a todas as entidades
			FuncaoModel funcao = existente(conexao, novo(FuncaoModel.class, "pk", novo(FuncaoModel.PK.class, "codFuncao", 4, "exercicio", exercicio)));
			SubFuncaoModel subFuncao = existente(conexao, novo(SubFuncaoModel.class, "pk", novo(SubFuncaoModel.PK.class, "codSubFuncao", 122, "exercicio", exercicio)));
			Scp55PpaProgramaModel programa = inserir(conexao, novo(Scp55PpaProgramaModel.class, "idPpaPrograma", proximo(conexao, "Scp55PpaProgramaModel", "idPpaPrograma"),
					"codPrograma", 1, "nome", "Gestão administrativa", "entidade", entidade));
			Scp55ProjetoAtividadeModel atividade = inserir(conexao, novo(Scp55ProjetoAtividadeModel.class, "idProjetoAtividade", proximo(conexao,
					"Scp55ProjetoAtividadeModel", "idProjetoAtividade"), "nome", "Manutenção da secretaria", "exercicio", exercicio, "tipo", 2, "ordem", 1, "entidade", entidade));
			Scp55FonteRecursoModel fonte = inserir(conexao, novo(Scp55FonteRecursoModel.class, "idFonteRecurso", proximo(conexao, "Scp55FonteRecursoModel", "idFonteRecurso"),
					"codFonteRecurso", 1000, "nome", "Recursos livres", "exercicio", exercicio, "entidade", entidade));
			// This grouping is used only in the servant's budget row below.
			Scp55TcePrGrupoFontePadraoModel grupoFonte = inserir(conexao, novo(Scp55TcePrGrupoFontePadraoModel.class, "idGrupoFontePadrao", proximo(conexao,
					"Scp55TcePrGrupoFontePadraoModel", "idGrupoFontePadrao"), "nome", "Recursos ordinários"));
			// The expense account ties unit, function, subfunction, program, activity and nature
			// together for the year. The next row attaches the source to it.
			Scp55ContaDespesaModel contaDespesa = inserir(conexao, novo(Scp55ContaDespesaModel.class, "idContaDespesa", proximo(conexao, "Scp55ContaDespesaModel",
					"idContaDespesa"), "exercicio", exercicio, "entidade", entidade, "unidade", unidade, "funcao", funcao, "subFuncao", subFuncao, "ppaPrograma", programa,
					"projetoAtividade", atividade, "naturezaDespesa", natureza));
			inserir(conexao, novo(Scp55ContaDespesaFonteModel.class, "idContaDespesaFonte", proximo(conexao, "Scp55ContaDespesaFonteModel", "idContaDespesaFonte"),
					"contaDespesa", contaDespesa, "fonteRecurso", fonte));
			Scp55CaixaModel caixa = inserir(conexao, novo(Scp55CaixaModel.class, "idCaixa", proximo(conexao, "Scp55CaixaModel", "idCaixa"), "nome", "Caixa geral", "entidade",
					entidade));
			// Mapping the source to this cash is why the commitment reports "Caixa geral".
			inserir(conexao, novo(es.solbetra.model.integracaocontabil.SrhFonteContaCaixaModel.class, "fonteRecurso", fonte, "caixa", caixa));
			// The servant's budget for the competence points at the same unit, program, activity
			// and source. This is the link from the payroll to the chain above.
			inserir(conexao, novo(es.solbetra.model.integracaocontabil.SrhPessoaPublicaOrcamentoModel.class, "pessoaPublica", conexao.buscar(
					es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel.class, folha.idServidor), "competencia", folha.competencia, "exercicio", exercicio, "unidade",
					unidade, "funcao", funcao, "subFuncao", subFuncao, "programa", programa, "projetoAtividade", atividade, "fonteRecurso", fonte, "grupoFontePadrao", grupoFonte));
			conexao.commitTransaction();
		}
		// Calculation and homologation run after the commit, since generation looks for
		// homologated calculations in the period.
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		DadosDeTeste.homologar(sessao, folha);

		RemessaContabilControlador controlador = new RemessaContabilControlador(sessao);
		FormularioEdicaoRemessaContabil formulario = controlador.carregarTela(null);
		// The only batch is offered with its id as value and "code - name" as label.
		assertEquals(List.of(lote.getIdLoteSrh() + " 1 - Folha mensal"), formulario.getLotesContabil().stream().map(o -> o.getValor() + " " + o.getTexto())
				.collect(Collectors.toList()));
		formulario.setTpCalculo(TpCalculoType.MENSAL);
		formulario.setDtInicioPeriodo(folha.competencia.getPrimeiroDia());
		formulario.setDtFimPeriodo(folha.competencia.getUltimoDia());
		// With type and period set but no batch, the only error is the missing batch. The form
		// keeps earlier messages, so they are cleared before it is validated again.
		assertEquals(List.of("O campo Lote Contábil deve ser informado."), textos(controlador.validarInsert(formulario)));
		formulario.getEsMensagens().getMensagens().clear();
		formulario.setIdLoteSrh(lote.getIdLoteSrh());
		assertEquals(List.of(), textos(controlador.validarInsert(formulario)));

		// The first run commits the salary of the homologated calculation.
		controlador.gerarRemessa(formulario);
		// gerar de novo não empenha outra vez o cálculo já empenhado
		controlador.gerarRemessa(formulario);
		try (Conexao conexao = new Conexao(sessao)) {
			// só o vencimento (INSS e IRRF são verbas não contábeis), no lote, com a própria matrícula de fornecedor
			List<Object[]> empenhos = conexao.getEntityManager().createQuery("SELECT e.valor, e.fornecedor.codPessoa, e.naturezaDespesa.codNaturezaDespesa, e.caixa.nome,"
					+ " e.remessa.loteContabil.idLoteSrh FROM SrhRemessaContabilEmpenhoModel e WHERE e.remessa.entidade.codEntidade = :entidade", Object[].class)
					.setParameter("entidade", sessao.getCodEntidade()).getResultList();
			// The value is compared through toPlainString, so the scale of two decimals is part of
			// the check (9000.00). Supplier, nature code, cash name and batch id all come from the
			// rows built above.
			assertEquals(1, empenhos.size());
			assertEquals(List.of("9000.00", folha.codPessoa, "3.1.90.11.00", "Caixa geral", lote.getIdLoteSrh()), List.of(((java.math.BigDecimal) empenhos.get(0)[0])
					.toPlainString(), empenhos.get(0)[1], empenhos.get(0)[2], empenhos.get(0)[3], empenhos.get(0)[4]));
			// The latest task is the second run. Its log holds the no-homologated-calculation
			// message because the calculation was already committed.
			String segundoLog = new String(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo(), StandardCharsets.UTF_8);
			assertTrue(segundoLog.contains("--- Não contém cálculo homologado no período informado ---"), segundoLog);
		}

		// The one remittance is listed, passes delete validation, and downloads under a name
		// beginning with "1_".
		FormularioListagemRemessaContabil listagem = controlador.listar(null);
		assertEquals(1, listagem.getListaRemessaContabilVO().size());
		formulario.setIdRemessaContabil(listagem.getListaRemessaContabilVO().get(0).getIdRemessaContabil());
		assertEquals(List.of(), textos(controlador.validarDelete(formulario)));
		assertTrue(controlador.downloadArquivoRemessa(formulario).getArquivo().getNomeArquivo().startsWith("1_"));
	}

	@Test
	void geraARemessaDeFeriasDoLoteComESemAgenteIntegrador() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Scp55LoteSrhModel lote;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			Object entidade = sessao.getEntidade();
			lote = inserir(conexao, novo(Scp55LoteSrhModel.class, "idLoteSrh", proximo(conexao, "Scp55LoteSrhModel", "idLoteSrh"), "codLoteSrh", 1, "nome", "Férias",
					"entidade", entidade));
			// The agent is created first so the second mapping can refer to it.
			SrhAgenteIntegracaoModel agente = inserir(conexao, novo(SrhAgenteIntegracaoModel.class, "codigo", 1, "entidade", entidade));
			// Two rows map FERIAS to the same batch: the first has no agent, the second has one.
			inserir(conexao, novo(SrhTipoCalculoLoteModel.class, "loteContabil", lote, "entidade", entidade, "tpCalculo", TpCalculoType.FERIAS));
			inserir(conexao, novo(SrhTipoCalculoLoteModel.class, "loteContabil", lote, "entidade", entidade, "tpCalculo", TpCalculoType.FERIAS, "agenteIntegrador", agente));
			conexao.commitTransaction();
		}
		RemessaContabilControlador controlador = new RemessaContabilControlador(sessao);
		FormularioEdicaoRemessaContabil formulario = controlador.carregarTela(null);
		formulario.setTpCalculo(TpCalculoType.FERIAS);
		formulario.setDtInicioPeriodo(folha.competencia.getPrimeiroDia());
		formulario.setDtFimPeriodo(folha.competencia.getUltimoDia());
		formulario.setIdLoteSrh(lote.getIdLoteSrh());
		// No vacation calculation exists in the period, so the log is expected to show the
		// no-homologated-calculation message.
		controlador.gerarRemessa(formulario);
		// o tipo sem agente no lote não interrompe a busca dos cálculos dos agentes
		String log = new String(RelatoriosDeTeste.ultimaTarefa(sessao).getArquivo(), StandardCharsets.UTF_8);
		assertTrue(log.contains("--- Não contém cálculo homologado no período informado ---"), log);
	}

	/**
	 * Reduces the form's messages to their texts so whole lists can be compared with equals.
	 */
	private static List<String> textos(FormularioEdicaoRemessaContabil formulario) {
		return formulario.getEsMensagens().getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	/**
	 * Returns the stored row with the same primary key as the unsaved object, and inserts the
	 * object only when find returns null. The key is read from the object through the persistence
	 * unit's identifier lookup, so a row already in the shared table is not inserted twice.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T existente(Conexao conexao, T novo) {
		Object chave = conexao.getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(novo);
		T gravado = (T) conexao.getEntityManager().find(novo.getClass(), chave);
		return gravado != null ? gravado : inserir(conexao, novo);
	}
}
