/*
 * Checks VinculaLocaisExercicioCorrenteControlador.processar by running it three times on the same
 * data. The first run must report a local that has no exercise-local in the current year. Once
 * that exercise-local exists, the second run must move the matrículas and return no messages. The
 * third run must find nothing left to link. Setup is committed in one Conexao, and the controller
 * works in a second one, so it reads only committed rows.
 */
package es.solbetra.controlador.localexercicio.vinculaexercicio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.LocalModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class VinculaLocaisExercicioCorrenteControladorTest {

	@Test
	void passaAsMatriculasAosLocaisDoExercicioCorrente() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		int corrente = sessao.getNrExercicioCorrente();
		Integer idOutro = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Batista Lima", "11144477735", Date.valueOf("2021-05-03"));
		Integer codOutroLocal;
		// exonerada em 31/12 do exercício anterior: fica onde está, e seu local sem local de exercício no corrente não para a vinculação
		Integer idExonerada = DadosDeTeste.outroServidor(sessao, folha, 1003, "Ana Paula Rocha", "39053344705", Date.valueOf("2019-02-01"));
		DadosDeTeste.Folha daExonerada = new DadosDeTeste.Folha();
		daExonerada.idServidor = idExonerada;
		// The rescission date is built from the year before the current one, so a current year of
		// 2025 gives "2024-12-31".
		DadosDeTeste.rescisao(sessao, daExonerada, Date.valueOf((corrente - 1) + "-12-31"));
		Integer idLocalAnterior;
		// as duas matrículas ainda estão em locais do exercício anterior; só o da primeira tem local no corrente
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhServidorModel servidor = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			// The main servidor keeps its own local but moves to that local's previous-year
			// exercise-local. That local also has a current-year exercise-local,
			// folha.idLocalExercicio, which is where the assertion below expects it to end up.
			servidor.setLocalExercicio(DadosDeTeste.localExercicio(conexao, sessao, corrente - 1, servidor.getLocalExercicio().getLocal()));
			// Secretaria de Cultura gets only a previous-year exercise-local; it is given to the
			// exonerated matrícula only.
			idLocalAnterior = DadosDeTeste.localExercicio(conexao, sessao, corrente - 1, DadosDeTeste.local(conexao, sessao, "Secretaria de Cultura")).getIdLocalExercicio();
			conexao.buscar(SrhServidorModel.class, idExonerada).setLocalExercicio(conexao.buscar(Scp55LocalExercicioModel.class, idLocalAnterior));
			LocalModel outroLocal = DadosDeTeste.local(conexao, sessao, "Secretaria de Saúde");
			codOutroLocal = outroLocal.getPk().getCodLocal();
			conexao.buscar(SrhServidorModel.class, idOutro).setLocalExercicio(DadosDeTeste.localExercicio(conexao, sessao, corrente - 1, outroLocal));
			// Committing here lets the controller's separate connection see the previous-year
			// links.
			conexao.commitTransaction();
		}
		try (Conexao conexao = new Conexao(sessao)) {
			VinculaLocaisExercicioCorrenteControlador controlador = new VinculaLocaisExercicioCorrenteControlador(new DaoBase(conexao, sessao));
			// Secretaria de Saúde has only a previous-year exercise-local, so the first run must
			// name it together with the current year in its messages.
			assertTrue(controlador.processar().toString().contains("Local " + codOutroLocal + " - Secretaria de Saúde não está configurado como local de exercício no exercício "
					+ corrente + "."));
			conexao.beginTransaction();
			LocalModel outroLocal = conexao.getEntityManager().find(LocalModel.class, DadosDeTeste.novo(LocalModel.PK.class, "codLocal", codOutroLocal));
			// Creating the current-year exercise-local for Secretaria de Saúde, and committing it,
			// removes the cause of the first run's message.
			Integer idOutroLocalCorrente = DadosDeTeste.localExercicio(conexao, sessao, corrente, outroLocal).getIdLocalExercicio();
			conexao.commitTransaction();

			assertTrue(controlador.processar().estaVazio());
			// Clearing the persistence context makes the lookups below reload what processar
			// stored, instead of returning entities already held by this connection.
			conexao.getEntityManager().clear();
			// Expected order: the main servidor moves to its local's current exercise-local, the
			// other moves to the new Saúde one, and the exonerated one stays on the previous-year
			// Cultura one.
			assertEquals(List.of(folha.idLocalExercicio, idOutroLocalCorrente, idLocalAnterior), List.of(conexao.buscar(SrhServidorModel.class, folha.idServidor).getLocalExercicio()
					.getIdLocalExercicio(), conexao.buscar(SrhServidorModel.class, idOutro).getLocalExercicio().getIdLocalExercicio(),
					conexao.buscar(SrhServidorModel.class, idExonerada).getLocalExercicio().getIdLocalExercicio()));
			// Counts history rows dated January 1 of the current year for this entity.
			Long historicos = conexao.getEntityManager()
					.createQuery("SELECT COUNT(h) FROM SrhPessoaPublicaLocalExercicioModel h WHERE h.pessoaPublica.entidade.codEntidade = :entidade AND h.dtAlteracao = :inicio",
							Long.class)
					.setParameter("entidade", sessao.getCodEntidade()).setParameter("inicio", Date.valueOf(corrente + "-01-01")).getSingleResult();
			// Two means only the two moved matrículas got history; the exonerated one got none.
			assertEquals(2, historicos);
			// A third run finds nothing left to link, even though the exonerated matrícula still
			// sits on a previous-year exercise-local.
			assertTrue(controlador.processar().toString().contains("Não há matrículas vinculadas a locais de exercício de " + (corrente - 1)));
		}
	}
}
