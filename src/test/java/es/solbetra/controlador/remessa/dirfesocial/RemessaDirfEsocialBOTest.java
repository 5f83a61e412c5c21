/*
 * Tests the business object that generates the annual DIRF/eSocial remittance. A shared helper
 * gives the basic payroll's salary, INSS and IRRF items their DIRF codes, makes sure a December
 * competence exists, then calculates and homologates the payroll. One test runs generation through
 * the front dispatcher and checks the single income statement saved and the refusal of a second
 * annual run. The other moves the income tax table's start to June and checks that generation
 * fails and saves no statement.
 */
package es.solbetra.controlador.remessa.dirfesocial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhComprovanteRendimentoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.servicos.competencia.SrhBuscarCompetenciaServico;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

class RemessaDirfEsocialBOTest {

	@Test
	void gravaORemessaAnualComOComprovanteDoServidor() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = folhaCalculadaEHomologada(sessao);
		Integer ano = folha.competencia.getNrAnoCompetencia();

		// The fields are wrapped in modelView, the JSON shape read as DirfEsocialFormulario.
		String json = "{modelView:{anoCalendario:" + ano + ", tpPeriodoRemessaDirf:'ANUAL', indicadorPlanoSaude:'NAO'}}";
		// pela tela: o BO é criado com a sessão e a conexão
		Inicio.executar(RemessaDirfEsocialBO.class.getName(), "gerar", json);
		try (Conexao conexao = new Conexao(sessao)) {
			// The query filters on anoReferencia = ano + 1, so the remittance for a calendar year
			// is stored with the following year as its reference.
			List<SrhComprovanteRendimentoModel> comprovantes = conexao.getEntityManager().createQuery("SELECT c FROM SrhComprovanteRendimentoModel c"
					+ " WHERE c.entidade.codEntidade = :entidade AND c.remessaDirfModel.anoReferencia = :referencia", SrhComprovanteRendimentoModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).setParameter("referencia", ano + 1).getResultList();
			assertEquals(1, comprovantes.size());
			SrhComprovanteRendimentoModel comprovante = comprovantes.get(0);
			assertEquals(folha.codPessoa, comprovante.getPessoaFisica().getCodPessoa());
			// The four amounts are doubles compared for exact equality inside List.of.
			assertEquals(List.of(9000.0, 951.62, 1304.57, 0.0), List.of(comprovante.getVlRendimentos(), comprovante.getVlPrevidencia(), comprovante.getVlImposto(),
					comprovante.getVlDecimo()));

			// A second annual run for the same calendar year throws a business exception instead
			// of writing another remittance.
			ExceptionBusiness erro = assertThrows(ExceptionBusiness.class, () -> new RemessaDirfEsocialBO(sessao, conexao).gerar(new Gson().fromJson(json,
					DirfEsocialFormulario.class)));
			assertEquals("Já existe uma remessa tipo Anual gerada com o Ano Calendário [" + ano + "]", erro.getMessage());
		}
	}

	@Test
	void mesSemTabelaDeImpostoDeRendaNaoGravaARemessa() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = folhaCalculadaEHomologada(sessao);
		Integer ano = folha.competencia.getNrAnoCompetencia();
		// the entity's only IR table comes into force in June: January to May have none
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Moving the table's validity to June 1 leaves January to May without one; the update
			// is committed before generation runs.
			conexao.getEntityManager().createQuery("UPDATE SrhImpostoRendaPfModel t SET t.dtVigenciaImpostoRendaPF = :vigencia WHERE t.entidade.codEntidade = :entidade")
					.setParameter("vigencia", java.sql.Date.valueOf(ano + "-06-01")).setParameter("entidade", sessao.getCodEntidade()).executeUpdate();
			conexao.commitTransaction();
		}

		String json = "{modelView:{anoCalendario:" + ano + ", tpPeriodoRemessaDirf:'ANUAL', indicadorPlanoSaude:'NAO'}}";
		try (Conexao conexao = new Conexao(sessao)) {
			ExceptionBusiness erro = assertThrows(ExceptionBusiness.class, () -> new RemessaDirfEsocialBO(sessao, conexao).gerar(new Gson().fromJson(json,
					DirfEsocialFormulario.class)));
			// contains allows other text around the message, which names January (1/year) as the
			// month that failed.
			assertTrue(erro.getMessage().contains("Não há valor de abate cor dependente cadastrado para 1/" + ano), erro.getMessage());
			// COUNT yields a Long, hence 0L; no statement at all is left by the failed run.
			assertEquals(0L, conexao.getEntityManager().createQuery("SELECT COUNT(c) FROM SrhComprovanteRendimentoModel c WHERE c.entidade.codEntidade = :entidade")
					.setParameter("entidade", sessao.getCodEntidade()).getSingleResult());
		}
	}

	/** The basic payroll with its items coded for the DIRF, calculated and homologated. */
	private static DadosDeTeste.Folha folhaCalculadaEHomologada(AuxSessionModel sessao) {
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Integer ano = folha.competencia.getNrAnoCompetencia();
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Each pair is an item number and its DIRF code, applied by a bulk update limited to
			// the session's entity.
			Object[][] codigos = { { DadosDeTeste.VENCIMENTO, TpCodigoDirfType.RTRT }, { DadosDeTeste.INSS, TpCodigoDirfType.RTPO }, { DadosDeTeste.IRRF, TpCodigoDirfType.RTIRF } };
			for (Object[] codigo : codigos) {
				conexao.getEntityManager().createQuery("UPDATE SrhVerbaModel v SET v.codigoDirf = :codigo WHERE v.nrVerba = :nr AND v.entidade.codEntidade = :entidade")
						.setParameter("codigo", codigo[1]).setParameter("nr", codigo[0]).setParameter("entidade", sessao.getCodEntidade()).executeUpdate();
			}
			// a remessa confere a homologação na competência de dezembro do ano
			if (new SrhBuscarCompetenciaServico(conexao).buscarCompetencia(sessao.getCodEntidade(), ano, 12) == null) {
				// The December competence is inserted only when the search finds none, so an
				// existing one is not duplicated.
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhCompetenciaModel.class, "nrMesCompetencia", 12, "nrAnoCompetencia", ano, "entidade", sessao.getEntidade()));
			}
			conexao.commitTransaction();
		}
		// Calculation and homologation run after the codes are committed and the connection is
		// closed.
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		DadosDeTeste.homologar(sessao, folha);
		return folha;
	}
}
