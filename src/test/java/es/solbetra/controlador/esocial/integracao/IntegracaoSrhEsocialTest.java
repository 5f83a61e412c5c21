/*
 * Checks that non-periodic eSocial sends become integration records of the session's entity, first
 * one at a time and then in a batch. A basic folha plus a second servidor is seeded, and the
 * folha's servidor is sent as an alteration. The record is read back through the registros helper
 * and checked field by field, JSON included. A batch then sends every servidor of the entity,
 * built by an anonymous MontadorDados. Records pile up under the same entity, so the expected
 * counts and indexes depend on the order of the calls.
 */
package es.solbetra.controlador.esocial.integracao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.esocial.integracao.config.naoperiodicos.MontadorDados;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.TrabalhadorEsocialVO;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialModel;
import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.esocial.types.config.EsocialTipoOperacao;
import es.solbetra.model.esocial.types.config.StatusIntegracaoEsocialType;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class IntegracaoSrhEsocialTest {

	@Test
	void registraOsEnviosPendentesUmAUmEEmLote() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// The second servidor exists before the single send, which covers only folha.idServidor
		// and so yields one record; the later batch query picks up both servidores.
		DadosDeTeste.outroServidor(sessao, folha, 1002, "João Batista Lima", "11144477735", Date.valueOf("2021-05-03"));
		try (Conexao conexao = new Conexao(sessao)) {
			SrhServidorModel servidor = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			new IntegracaoSrhEsocial(sessao).enviaDados(TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_EFETIVO, EsocialTipoOperacao.ALTERACAO,
					new TrabalhadorEsocialVO(servidor));
		}
		List<SrhRegistroIntegracaoEsocialModel> registros = registros(sessao);
		assertEquals(1, registros.size());
		SrhRegistroIntegracaoEsocialModel registro = registros.get(0);
		// Wrapping both sides in lists compares all six fields in one assertion; a single send is
		// flagged neither as batch nor as exclusion.
		assertEquals(List.of(TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_EFETIVO, StatusIntegracaoEsocialType.PENDENTE, folha.idServidor, "1001 - Maria Aparecida Souza",
				false, false), List.of(registro.getTipoEnvio(), registro.getStatus(), registro.getIdSrh(), registro.getDescricao(), registro.getEnvioPorLote(),
						registro.getExclusao()));
		String json = registro.getDadosEnvio().getInformacoesJson();
		// The JSON is passed as the failure message, so a mismatch shows the whole payload.
		assertTrue(json.contains("\"cpfTrab\":\"52998224725\"") && json.contains("\"tipoOperacao\":\"ALTERACAO\"") && json.contains("\"matriculaSrh\":\"1001\""), json);

		// em lote: um registro por envio montado, todos do tipo dado
		new IntegracaoSrhEsocialEmLote(sessao).enviaDadosEmLote(TipoEnvioEsocialType.TRABALHADOR_COM_VINCULO_EFETIVO, new MontadorDados() {
			@Override
			public List<? extends ObjetoBaseEnvioEsocial> montarEnvios(Conexao conexao) {
				List<TrabalhadorEsocialVO> envios = new ArrayList<>();
				// Ordering by matrícula makes 1001 and then 1002 the second and third records,
				// which the later assertion relies on.
				for (SrhServidorModel servidor : conexao.getEntityManager()
						.createQuery("SELECT s FROM SrhServidorModel s WHERE s.entidade.codEntidade = :entidade ORDER BY s.matricula", SrhServidorModel.class)
						.setParameter("entidade", sessao.getCodEntidade()).getResultList()) {
					envios.add(new TrabalhadorEsocialVO(servidor));
				}
				return envios;
			}
		});
		registros = registros(sessao);
		// One record from the single send plus two from the batch gives 3.
		assertEquals(3, registros.size());
		assertEquals(List.of("1001 - Maria Aparecida Souza", "1002 - João Batista Lima"), List.of(registros.get(1).getDescricao(), registros.get(2).getDescricao()));
		assertTrue(registros.get(1).getEnvioPorLote() && registros.get(2).getEnvioPorLote());
	}

	/**
	 * Opens its own connection; JOIN FETCH loads dadosEnvio eagerly so getDadosEnvio still works
	 * after the connection closes, and ordering by id returns the records in insertion order.
	 */
	private static List<SrhRegistroIntegracaoEsocialModel> registros(AuxSessionModel sessao) {
		try (Conexao conexao = new Conexao(sessao)) {
			return conexao.getEntityManager()
					.createQuery("SELECT r FROM SrhRegistroIntegracaoEsocialModel r JOIN FETCH r.dadosEnvio WHERE r.entidade.codEntidade = :entidade"
							+ " ORDER BY r.idRegistroIntegracaoEsocial", SrhRegistroIntegracaoEsocialModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).getResultList();
		}
	}
}
