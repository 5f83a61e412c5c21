/*
 * Builds complementary-pension (RPC) fixtures for the export tests. The first is a Prevcom Multi
 * agreement saved through the real registration controller, with the servidora's adhesion inserted
 * directly. The second is a MAG enrollment followed by a monthly calculation that contains the MAG
 * contribution. Each direct insert runs in its own committed transaction, so later connections and
 * controllers see the rows. convenioPrevcom expects a folha that the caller has already set up,
 * whereas folhaMag builds its own.
 */
package es.solbetra.controlador.exportacao.rpc;

import es.brucutu.model.Competencia;
import es.common.business.pessoa.PessoaBO;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.controlador.cadastro.previdenciagenerico.FormularioRegimePrevidenciaComplementarGenerico;
import es.solbetra.controlador.cadastro.previdenciagenerico.RegimePrevidenciaComplementarGenericoControlador;
import es.solbetra.controlador.cadastro.previdenciagenerico.RegimePrevidenciaComplementarGenericoParticipanteModelView;
import es.solbetra.controlador.cadastro.previdenciagenerico.RegimePrevidenciaComplementarGenericoVerbaModelView;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;
import es.solbetra.model.SrhAgrupadorVerbaModel;
import es.solbetra.model.SrhSolicitacaoRPCMagModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPessoaParticipanteRpcMag;
import es.solbetra.types.TpNaturezaPrevComType;
import es.solbetra.types.TpPessoaTipoCadastroRpcMag;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;
import es.solbetra.types.TpRpcLayoutConvenioType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.sql.Date;

/** The complementary pension (RPC) data of the folha's servidora, for the RPC export tests. */
public final class RpcDeTeste {

	/**
	 * Number of the desconto verba that folhaMag creates for the MAG contribution.
	 */
	public static final int CONTRIBUICAO_MAG = 22034;

	private RpcDeTeste() {
	}

	/**
	 * A Prevcom Multi agreement of the entity, saved by its screen (cliente C01, população 1, órgão
	 * 12, U.O. 003, P.V. 01; one participant type "Ativo", adhesion by matrícula at a fixed 7.5%),
	 * with the verba of the number given (natureza básica), and the adhesion of the folha's
	 * servidora on 10/01/2024; returns the id of the agreement.
	 */
	public static Integer convenioPrevcom(AuxSessionModel sessao, DadosDeTeste.Folha folha, int nrVerba) {
		RegimePrevidenciaComplementarGenericoControlador controlador = new RegimePrevidenciaComplementarGenericoControlador(sessao);
		FormularioRegimePrevidenciaComplementarGenerico formulario = new FormularioRegimePrevidenciaComplementarGenerico();
		// The legal entity is inserted and committed before gravar runs, because the form
		// references it only by codPessoa.
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// codPessoa is taken from PessoaBO.getNextCodPessoa on the same connection that
			// inserts the pessoa.
			formulario.setCodPessoaJuridica(DadosDeTeste.inserir(conexao, DadosDeTeste.novo(PessoaModel.class, "codPessoa", new PessoaBO(new DaoBase(conexao, sessao))
					.getNextCodPessoa(), "nome", "Fundação de Previdência Complementar", "cpfOuCnpj", "11222333000181")).getCodPessoa());
			conexao.commitTransaction();
			RegimePrevidenciaComplementarGenericoVerbaModelView verba = new RegimePrevidenciaComplementarGenericoVerbaModelView();
			// The verba is looked up by number while this connection is still open; the block
			// closes only after the verba is added to the form.
			verba.setIdVerba(DadosDeTeste.buscarVerba(conexao, sessao, nrVerba).getIdVerba());
			verba.setTpNaturezaPrevCom(TpNaturezaPrevComType.BASICA);
			formulario.getVerbas().add(verba);
		}
		formulario.setTpLayoutConvenio(TpRpcLayoutConvenioType.PREVCOM);
		formulario.setDescricaoConvenio("Prevcom servidores");
		// The vigência starts at the folha's competência, and the Competencia constructor takes
		// the year before the month.
		formulario.setCompetenciaInicioVigencia(new Competencia(folha.competencia.getNrAnoCompetencia(), folha.competencia.getNrMesCompetencia()));
		formulario.setCodPatrocinador(77);
		formulario.setPercentualPatronal(new BigDecimal("7.50"));
		formulario.setCodCliente("C01");
		formulario.setPopulacao("1");
		formulario.setOrgao("12");
		formulario.setUo("003");
		formulario.setPv("01");
		RegimePrevidenciaComplementarGenericoParticipanteModelView participante = new RegimePrevidenciaComplementarGenericoParticipanteModelView();
		participante.setCodParticipante(1);
		participante.setDescricaoParticipante("Ativo");
		participante.setAtivo(TpSimNaoType.SIM);
		participante.setEhDataAdesaoPorMatricula(TpSimNaoType.SIM);
		participante.setDtIngressoAdesao(Date.valueOf("2024-01-01"));
		participante.setValidarTetoInss(TpSimNaoType.SIM);
		participante.setPossuiContrapartidaPatronal(TpSimNaoType.SIM);
		participante.setTpContribuicao(TpRpcContribuicaoParticipanteType.PERCENTUAL_FIXO);
		// The participant contribution is a fraction (0.075 means 7.5%), whereas the patronal
		// percentual above uses the 7.50 scale.
		participante.setContribuicao(new BigDecimal("0.075"));
		formulario.getParticipantes().add(participante);
		// The messages from gravar are not checked. The query below fails instead if the save
		// stored no participant for the entity.
		controlador.gravar(formulario);
		try (Conexao conexao = new Conexao(sessao)) {
			// getSingleResult needs exactly one participant for the entity, so the session must
			// hold only this agreement.
			SrhRegimePrevidenciaComplementarGenericoParticipanteModel ativo = conexao.getEntityManager().createQuery("SELECT p FROM SrhRegimePrevidenciaComplementarGenericoParticipanteModel p"
					+ " WHERE p.rpcGenerico.entidade.codEntidade = :entidade", SrhRegimePrevidenciaComplementarGenericoParticipanteModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
			conexao.beginTransaction();
			// The adhesion ties the servidora's pessoa pública to the agreement and its
			// participant, with vigência at the folha's competência.
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhSolicitacaoRpcGenericaModel.class, "pessoaPublica", conexao.buscar(SrhPessoaPublicaModel.class, folha.idServidor),
					"rpcGenerico", ativo.getRpcGenerico(), "participante", ativo, "dtAdesao", Date.valueOf("2024-01-10"), "competenciaVigencia", folha.competencia));
			conexao.commitTransaction();
			// The agreement id is reached through the stored participant, since gravar's result is
			// not used.
			return ativo.getRpcGenerico().getIdRpcGenerico();
		}
	}

	/**
	 * The folha with the servidora in the previdência própria, enrolled in the MAG (patrocinada, 5%,
	 * since 10/01/2024), paid into account 98765-4 at agency 1234 of bank 1, and her monthly
	 * calculation with the MAG contribution (verba 22034, 5% of the vencimento: 450.00) and the
	 * vencimento in the MAG remuneration (agrupador 206).
	 */
	public static DadosDeTeste.Folha folhaMag(AuxSessionModel sessao) {
		// Previdência própria and the bank account are set up before the verba and the enrollment,
		// and the calculation runs last so that it sees all of them.
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		ExportacaoDeTeste.previdenciaPropria(sessao, folha);
		DadosDeTeste.contaCorrente(sessao, folha.idServidor, 1, 1234, "5", "98765", "4");
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The formula takes 5% of the INSS agrupador total. With a vencimento of 9000.00 in
			// that agrupador, 9000.00 × 0.05 = 450.00.
			DadosDeTeste.verba(conexao, sessao, CONTRIBUICAO_MAG, "Contribuição MAG", TpCalculoType.MENSAL, TpVerbaType.DESCONTO,
					"VlTotalAgrupador(CodAgrupador=" + DadosDeTeste.AGRUPADOR_INSS + ") * 0.05");
			// Adds the vencimento to folha.agrupadorIrrfDecimo, the agrupador that the method's
			// javadoc describes as the MAG remuneration.
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhAgrupadorVerbaModel.class, "agrupador", folha.agrupadorIrrfDecimo, "verba",
					DadosDeTeste.buscarVerba(conexao, sessao, DadosDeTeste.VENCIMENTO)));
			// values()[0] takes the first cadastro type declared in the enum. The percentual here
			// is on the 5.00 scale.
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhSolicitacaoRPCMagModel.class, "pessoaPublica", conexao.buscar(SrhPessoaPublicaModel.class, folha.idServidor),
					"tipoPessoaParticipanteRpcMag", TpPessoaParticipanteRpcMag.PATROCINADO, "tipoPessoaCadastroRpcMag", TpPessoaTipoCadastroRpcMag.values()[0],
					"dataInscricao", Date.valueOf("2024-01-10"), "percentualContribuicao", new BigDecimal("5.00")));
			conexao.commitTransaction();
		}
		// Returns the folha produced by the monthly calculation, which holds the computed
		// contribution.
		return DadosDeTeste.calcularFolhaMensal(sessao, folha);
	}
}
