/*
 * Runs one termination through SrhRescisaoBO: it is included, read back, found by name, checked
 * against launch dates and then excluded, with eSocial registrations counted after each step. A
 * second round switches the person to CLT, then includes and excludes another termination to check
 * that both are sent. The BO and the test share one connection. The persistence context is cleared
 * between steps so each read goes back to the database.
 */
package es.solbetra.business.rescisao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.mensagem.Mensagem;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.EsocialDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.pesquisa.SearchRescisaoModelView;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialModel;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.displaytag.util.DisplayTagPagination;
import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class SrhRescisaoBOTest {

	/**
	 * Returns the eSocial registrations of the session's entity in id order, so index 0 is the
	 * oldest and later steps can check the newest by position.
	 */
	private static List<SrhRegistroIntegracaoEsocialModel> enviosEsocial(Conexao conexao, AuxSessionModel sessao) {
		return conexao.getEntityManager().createQuery("SELECT r FROM SrhRegistroIntegracaoEsocialModel r WHERE r.entidade.codEntidade = :entidade ORDER BY r.idRegistroIntegracaoEsocial",
				SrhRegistroIntegracaoEsocialModel.class).setParameter("entidade", sessao.getCodEntidade()).getResultList();
	}

	@Test
	void incluiRescisaoEnviaAoEsocialValidaLancamentosEExclui() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		EsocialDeTeste.categoriaEfetivo(sessao);
		// The first day of the competência plus 9 days gives the 10th; the date is formatted as
		// yyyy-MM-dd for the JSON below.
		Date dataRescisao = new Date(folha.competencia.getPrimeiroDia().getTime() + 9 * 86400000L);
		String dia = TreatDate.formatar(dataRescisao, "yyyy-MM-dd");

		try (Conexao conexao = new Conexao(sessao)) {
			DaoBase dao = new DaoBase(conexao, sessao);
			SrhRescisaoBO bo = new SrhRescisaoBO(dao);
			// deveCalcular is sent as NAO to exercise the override asserted below; the person is
			// given only by id.
			SrhRescisaoModel rescisao = new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson("{dtRescisao:'" + dia + "', tpMotivo:'EXONERACAO',"
					+ " tipoMotivoDesligamentoESocial:'RESCISAO_02', deveCalcular:'NAO', pessoaPublica:{idPessoaPublica:" + folha.idServidor + "}}", SrhRescisaoModel.class);
			bo.incluir(rescisao);
			// incluir sets the generated id on the object it received.
			Integer id = rescisao.getIdRescisao();
			// Without clear, the lookup could return the same cached instance instead of the
			// stored row.
			conexao.getEntityManager().clear();

			SrhRescisaoModel gravada = bo.buscaRescicaoPorIdRescisao(id);
			// Outside the master session a termination is always to be calculated.
			assertEquals(TpSimNaoType.SIM, gravada.getDeveCalcular());
			assertEquals(DadosDeTeste.MATRICULA, bo.buscaServidorDaRescisao(gravada).getMatricula());
			DisplayTagPagination pagina = new Gson().fromJson("{pageNumber:1, pageSize:10}", DisplayTagPagination.class);
			// The lowercase fragment 'aparecida' finds "Maria Aparecida Souza", so the name search
			// matches part of the name regardless of case; page 1 of size 10 holds the single
			// result.
			assertEquals(List.of(id), bo.buscarRescisoes(new Gson().fromJson("{nome:'aparecida'}", SearchRescisaoModelView.class), pagina).getRegistros().stream()
					.map(SrhRescisaoModel::getIdRescisao).collect(Collectors.toList()));

			List<SrhRegistroIntegracaoEsocialModel> envios = enviosEsocial(conexao, sessao);
			assertEquals(1, envios.size());
			assertEquals(TipoEnvioEsocialType.RESCISCAO_DESLIGAMENTO, envios.get(0).getTipoEnvio());
			assertEquals(id, envios.get(0).getIdSrh());
			String json = envios.get(0).getDadosEnvio().getInformacoesJson();
			// The payload carries the person's CPF and mtvDeslig "02", matching RESCISAO_02.
			assertTrue(json.contains(gravada.getPessoaPublica().getPessoaFisica().getCpf()) && json.contains("\"mtvDeslig\":\"02\""), json);

			// Launches are allowed up to the date of the termination.
			assertEquals(List.of(), bo.validarDataLancamentoAteDataRescisao(folha.idServidor, dataRescisao, "Férias").getMensagens());
			// A date one day after the termination gives exactly one message, built from the date
			// as TreatDate.formatar prints it and from the launch label passed in.
			assertEquals(List.of("Rescisão em " + TreatDate.formatar(dataRescisao) + ". Férias permitida somente até a data da Rescisão"),
					bo.validarDataLancamentoAteDataRescisao(folha.idServidor, new Date(dataRescisao.getTime() + 86400000L), "Férias").getMensagens().stream()
							.map(Mensagem::getMensagem).collect(Collectors.toList()));

			bo.excluirRescisao(id);
			conexao.getEntityManager().clear();
			assertNull(conexao.buscar(SrhRescisaoModel.class, id));
			envios = enviosEsocial(conexao, sessao);
			// Excluding keeps the first registration and adds a second one of the same type,
			// flagged as an exclusion.
			assertEquals(2, envios.size());
			assertEquals(true, envios.get(1).getExclusao());
			assertEquals(TipoEnvioEsocialType.RESCISCAO_DESLIGAMENTO, envios.get(1).getTipoEnvio());

			// Under CLT, a dismissal whose reason has no amounts in S-2299 is sent, and so is its exclusion.
			conexao.beginTransaction();
			// A bulk JPQL UPDATE skips the persistence context, hence the clear below so later
			// reads see CLT; executeUpdate needs the open transaction.
			conexao.getEntityManager().createQuery("UPDATE SrhPessoaPublicaModel p SET p.tpEsocialRegimeTrabalhista = :regime WHERE p.idPessoaPublica = :id")
					.setParameter("regime", TpEsocialRegimeTrabalhistaType.CLT).setParameter("id", folha.idServidor).executeUpdate();
			conexao.commitTransaction();
			conexao.getEntityManager().clear();
			rescisao = new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson("{dtRescisao:'" + dia + "', tpMotivo:'EXONERACAO',"
					+ " tipoMotivoDesligamentoESocial:'RESCISAO_11', deveCalcular:'NAO', pessoaPublica:{idPessoaPublica:" + folha.idServidor + "}}", SrhRescisaoModel.class);
			bo.incluir(rescisao);
			conexao.getEntityManager().clear();
			bo.excluirRescisao(rescisao.getIdRescisao());
			envios = enviosEsocial(conexao, sessao);
			// Four in all: two from the first round plus the inclusion and the exclusion of this
			// one, the last flagged as an exclusion.
			assertEquals(4, envios.size());
			assertEquals(true, envios.get(3).getExclusao());
		}
	}
}
