/*
 * Exercises the generic complementary pension agreement controller. A PREVCOM agreement with two
 * participant types and one verba is saved, listed and loaded. Changes are blocked while a
 * matrícula is linked; once the link is gone, the agreement is altered and deleted. gravar,
 * carregarTela and excluir are called on the controller directly, while listar goes through
 * Inicio.executar and its JSON reply. The second test sends a form with faults on every tab and
 * checks that they come back as one message grouped by tab. Before reusing a form, the test gives
 * it a new EsMensagens so textos reads only the next call's messages.
 */
package es.solbetra.controlador.cadastro.previdenciagenerico;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.Inicio;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.brucutu.model.Competencia;
import es.common.business.pessoa.PessoaBO;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TpNaturezaPrevComType;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;
import es.solbetra.types.TpRpcLayoutConvenioType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class RegimePrevidenciaComplementarGenericoControladorTest {

	/**
	 * Returns the message texts in the order they were added.
	 */
	private static List<String> textos(FormularioRegimePrevidenciaComplementarGenerico formulario) {
		return formulario.getEsMensagens().getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	/**
	 * Builds a participant type that passes validation on its own: active, adhesion by matrícula
	 * from 2024-01-01, INSS ceiling checked, an employer counterpart and a fixed 7.50 percent
	 * contribution.
	 */
	private static RegimePrevidenciaComplementarGenericoParticipanteModelView participante(int codigo, String descricao) {
		RegimePrevidenciaComplementarGenericoParticipanteModelView participante = new RegimePrevidenciaComplementarGenericoParticipanteModelView();
		participante.setCodParticipante(codigo);
		participante.setDescricaoParticipante(descricao);
		participante.setAtivo(TpSimNaoType.SIM);
		participante.setEhDataAdesaoPorMatricula(TpSimNaoType.SIM);
		participante.setDtIngressoAdesao(java.sql.Date.valueOf("2024-01-01"));
		participante.setValidarTetoInss(TpSimNaoType.SIM);
		participante.setPossuiContrapartidaPatronal(TpSimNaoType.SIM);
		participante.setTpContribuicao(TpRpcContribuicaoParticipanteType.PERCENTUAL_FIXO);
		participante.setContribuicao(new BigDecimal("7.50"));
		return participante;
	}

	@Test
	void gravaListaCarregaAlteraEExcluiConvenioPrevcom() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		RegimePrevidenciaComplementarGenericoControlador controlador = new RegimePrevidenciaComplementarGenericoControlador(sessao);
		SrhVerbaModel verba;
		PessoaModel fundacao;
		// The INSS verba and a legal person with a CNPJ are prepared and committed on a separate
		// connection before the controller uses them.
		try (Conexao conexao = new Conexao(sessao)) {
			verba = DadosDeTeste.buscarVerba(conexao, sessao, DadosDeTeste.INSS);
			conexao.beginTransaction();
			fundacao = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(PessoaModel.class, "codPessoa", new PessoaBO(new DaoBase(conexao, sessao)).getNextCodPessoa(), "nome",
					"Fundação de Previdência Complementar", "cpfOuCnpj", "11222333000181"));
			conexao.commitTransaction();
		}

		FormularioRegimePrevidenciaComplementarGenerico formulario = new FormularioRegimePrevidenciaComplementarGenerico();
		formulario.setTpLayoutConvenio(TpRpcLayoutConvenioType.PREVCOM);
		formulario.setDescricaoConvenio("Prevcom servidores");
		formulario.setCodPessoaJuridica(fundacao.getCodPessoa());
		// The vigência starts at the folha's own competência.
		formulario.setCompetenciaInicioVigencia(new Competencia(folha.competencia.getNrAnoCompetencia(), folha.competencia.getNrMesCompetencia()));
		formulario.setCodPatrocinador(77);
		formulario.setPercentualPatronal(new BigDecimal("7.50"));
		formulario.setCodCliente("C1");
		formulario.setPopulacao("P1");
		formulario.setOrgao("O1");
		formulario.setUo("U1");
		formulario.setPv("V1");
		// Codes 1 and 2. Code 2 is later linked to a matrícula.
		formulario.getParticipantes().add(participante(1, "Ativo"));
		formulario.getParticipantes().add(participante(2, "Facultativo"));
		RegimePrevidenciaComplementarGenericoVerbaModelView verbaView = new RegimePrevidenciaComplementarGenericoVerbaModelView();
		verbaView.setIdVerba(verba.getIdVerba());
		verbaView.setTpNaturezaPrevCom(TpNaturezaPrevComType.BASICA);
		formulario.getVerbas().add(verbaView);
		assertEquals(List.of("Registro incluído com sucesso."), textos(controlador.gravar(formulario)));

		// The lowercase filter "prevcom" is expected to match the description "Prevcom
		// servidores", giving one agreement in the page.
		JsonObject pagina = JsonParser.parseString(Inicio.executar(RegimePrevidenciaComplementarGenericoControlador.class.getName(), "listar",
				"{\"descricaoConvenio\":\"prevcom\"}", "1", "10")).getAsJsonObject().getAsJsonObject("paginacaoRegimePrevidenciaComplementarGenerico");
		assertEquals(1, pagina.get("quantidadeTotal").getAsInt());
		JsonObject linha = pagina.getAsJsonArray("registros").get(0).getAsJsonObject();
		// The stored CNPJ 11222333000181 comes back masked.
		assertEquals("11.222.333/0001-81", linha.get("cnpjFormatado").getAsString());

		FormularioRegimePrevidenciaComplementarGenerico tela = new FormularioRegimePrevidenciaComplementarGenerico();
		// Only the id is set; carregarTela fills the rest.
		tela.setIdRpcGenerico(linha.get("idRpcGenerico").getAsInt());
		tela = controlador.carregarTela(tela);
		assertEquals("Fundação de Previdência Complementar", tela.getNome());
		assertEquals("C1", tela.getCodCliente());
		assertEquals(77, tela.getCodPatrocinador());
		// Sorted because the load order of participants is not part of the check.
		assertEquals(List.of(1, 2), tela.getParticipantes().stream().map(RegimePrevidenciaComplementarGenericoParticipanteModelView::getCodParticipante).sorted()
				.collect(Collectors.toList()));
		assertEquals(TpNaturezaPrevComType.BASICA, tela.getVerbas().get(0).getTpNaturezaPrevCom());

		// A matrícula linked to participant 2 blocks its removal and the exclusion of the agreement.
		RegimePrevidenciaComplementarGenericoParticipanteModelView facultativo = tela.getParticipantes().stream().filter(p -> p.getCodParticipante() == 2).findFirst().get();
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Links the folha's servidor to this agreement through participant 2, which blocks
			// removing that participant and deleting the agreement.
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhSolicitacaoRpcGenericaModel.class, "pessoaPublica", conexao.buscar(SrhPessoaPublicaModel.class, folha.idServidor),
					"rpcGenerico", conexao.buscar(SrhRegimePrevidenciaComplementarGenericoModel.class, tela.getIdRpcGenerico()), "participante",
					conexao.buscar(SrhRegimePrevidenciaComplementarGenericoParticipanteModel.class, facultativo.getIdRpcGenericoParticipante()), "dtAdesao",
					java.sql.Date.valueOf("2024-02-01"), "competenciaVigencia", folha.competencia));
			conexao.commitTransaction();
		}
		// Participant 2 is marked for removal and the whole form is saved. The save is refused
		// with a message counting the linked matrícula.
		facultativo.setAcao(RegimePrevidenciaComplementarGenericoParticipanteModelView.ACAO_EXCLUIR);
		List<String> remocao = textos(controlador.gravar(tela));
		assertTrue(remocao.get(0).startsWith("<b>Não é possível remover o tipo de participante \"Facultativo\".</b>\nExistem 1 matrícula vinculada"), remocao.toString());
		tela.setEsMensagens(new EsMensagens());
		// Deleting the whole agreement is refused because of the same link.
		assertTrue(textos(controlador.excluir(tela)).get(0).startsWith("<b>Não é possível excluir o Convênio.</b>\nExistem 1 matrícula vinculada"));

		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// A bulk delete of every solicitação of this agreement, committed, which lifts the
			// block.
			conexao.getEntityManager().createQuery("DELETE FROM SrhSolicitacaoRpcGenericaModel s WHERE s.rpcGenerico.idRpcGenerico = :id").setParameter("id", tela.getIdRpcGenerico())
					.executeUpdate();
			conexao.commitTransaction();
		}
		tela.setEsMensagens(new EsMensagens());
		// Participant 2 is still marked for removal, so this save both renames the agreement and
		// drops that participant.
		tela.setDescricaoConvenio("Prevcom servidores ativos");
		assertEquals(List.of("Registro alterado com sucesso."), textos(controlador.gravar(tela)));
		// A fresh form is loaded by id, so the checks read the stored state and not the edited
		// tela.
		FormularioRegimePrevidenciaComplementarGenerico alterado = new FormularioRegimePrevidenciaComplementarGenerico();
		alterado.setIdRpcGenerico(tela.getIdRpcGenerico());
		alterado = controlador.carregarTela(alterado);
		assertEquals("Prevcom servidores ativos", alterado.getDescricaoConvenio());
		assertEquals(List.of("Ativo"), alterado.getParticipantes().stream().map(RegimePrevidenciaComplementarGenericoParticipanteModelView::getDescricaoParticipante)
				.collect(Collectors.toList()));

		// The deletion now succeeds, and buscar then finds no row.
		assertEquals(List.of("Registro excluído com sucesso."), textos(controlador.excluir(alterado)));
		try (Conexao conexao = new Conexao(sessao)) {
			assertNull(conexao.buscar(SrhRegimePrevidenciaComplementarGenericoModel.class, tela.getIdRpcGenerico()));
		}
	}

	@Test
	void validacaoReuneOsErrosPorAba() {
		RegimePrevidenciaComplementarGenericoControlador controlador = new RegimePrevidenciaComplementarGenericoControlador(SessaoDeTeste.nova());
		FormularioRegimePrevidenciaComplementarGenerico formulario = new FormularioRegimePrevidenciaComplementarGenerico();
		formulario.setTpLayoutConvenio(TpRpcLayoutConvenioType.PREVCOM);
		// With NAO, a personalized ceiling value becomes required, which is reported under
		// Patrocinador.
		formulario.setUtilizarTetoRgpsVigente(TpSimNaoType.NAO);
		// Adhesion not by matrícula and no ingress date, combined with a contribution type that
		// needs adhesion by matrícula, give two faults under Participante.
		RegimePrevidenciaComplementarGenericoParticipanteModelView individual = participante(3, "Individual");
		individual.setEhDataAdesaoPorMatricula(TpSimNaoType.NAO);
		individual.setDtIngressoAdesao(null);
		individual.setTpContribuicao(TpRpcContribuicaoParticipanteType.VALOR_FIXO_INDIVIDUAL);
		formulario.getParticipantes().add(individual);
		// The same code 3 again, reported as repeated.
		formulario.getParticipantes().add(participante(3, "Repetido"));
		// An empty verba row, so Verba and Natureza are reported missing.
		formulario.getVerbas().add(new RegimePrevidenciaComplementarGenericoVerbaModelView());
		// One message with one line per tab, in the order Convênio, Participante, Patrocinador,
		// Verba, Exportação. The form has no description, CNPJ, vigência, patrocinador code or
		// export fields.
		assertEquals(List.of("[Convênio] Campos obrigatórios: Descrição do convênio, CNPJ da entidade, Mês da data de vigência, Ano da data de vigência.\n"
				+ "[Participante] Campos obrigatórios: Data de ingresso da adesão do tipo de participante 3. O tipo de contribuição \"Valor fixo individual\" só é permitido"
				+ " quando a adesão for por matrícula (Sim) do tipo de participante 3. Código de tipo de participante repetido: 3.\n"
				+ "[Patrocinador] Campos obrigatórios: Código do patrocinador, Valor teto personalizado.\n"
				+ "[Verba] Campos obrigatórios: Verba, Natureza da verba .\n"
				+ "[Exportação] Campos obrigatórios: Código Cliente, População, Órgão, U.O., P.V.."), textos(controlador.gravar(formulario)));
	}
}
