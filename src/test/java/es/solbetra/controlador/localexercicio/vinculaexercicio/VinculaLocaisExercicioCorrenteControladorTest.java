package es.solbetra.controlador.localexercicio.vinculaexercicio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.ExercicioModel;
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
		// as duas matrículas ainda estão em locais do exercício anterior; só o da primeira tem local no corrente
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhServidorModel servidor = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			servidor.setLocalExercicio(localExercicio(conexao, sessao, corrente - 1, servidor.getLocalExercicio().getLocal()));
			LocalModel.PK pk = new LocalModel.PK();
			pk.setCodLocal(proximo(conexao, "SELECT MAX(l.pk.codLocal) FROM LocalModel l"));
			LocalModel outroLocal = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(LocalModel.class, "pk", pk, "nome", "Secretaria de Saúde", "entidade", sessao.getEntidade()));
			codOutroLocal = pk.getCodLocal();
			conexao.buscar(SrhServidorModel.class, idOutro).setLocalExercicio(localExercicio(conexao, sessao, corrente - 1, outroLocal));
			conexao.commitTransaction();
		}
		try (Conexao conexao = new Conexao(sessao)) {
			VinculaLocaisExercicioCorrenteControlador controlador = new VinculaLocaisExercicioCorrenteControlador(new DaoBase(conexao, sessao));
			assertTrue(controlador.processar().toString().contains("Local " + codOutroLocal + " - Secretaria de Saúde não está configurado como local de exercício no exercício "
					+ corrente + "."));
			conexao.beginTransaction();
			LocalModel outroLocal = conexao.getEntityManager().find(LocalModel.class, DadosDeTeste.novo(LocalModel.PK.class, "codLocal", codOutroLocal));
			Integer idOutroLocalCorrente = localExercicio(conexao, sessao, corrente, outroLocal).getIdLocalExercicio();
			conexao.commitTransaction();

			assertTrue(controlador.processar().estaVazio());
			conexao.getEntityManager().clear();
			assertEquals(List.of(folha.idLocalExercicio, idOutroLocalCorrente), List.of(conexao.buscar(SrhServidorModel.class, folha.idServidor).getLocalExercicio()
					.getIdLocalExercicio(), conexao.buscar(SrhServidorModel.class, idOutro).getLocalExercicio().getIdLocalExercicio()));
			Long historicos = conexao.getEntityManager()
					.createQuery("SELECT COUNT(h) FROM SrhPessoaPublicaLocalExercicioModel h WHERE h.pessoaPublica.entidade.codEntidade = :entidade AND h.dtAlteracao = :inicio",
							Long.class)
					.setParameter("entidade", sessao.getCodEntidade()).setParameter("inicio", Date.valueOf(corrente + "-01-01")).getSingleResult();
			assertEquals(2, historicos);
			assertTrue(controlador.processar().toString().contains("Não há matrículas vinculadas a locais de exercício de " + (corrente - 1)));
		}
	}

	/** The local's place of work in the exercise (the exercise is registered when missing). */
	private static Scp55LocalExercicioModel localExercicio(Conexao conexao, AuxSessionModel sessao, int ano, LocalModel local) {
		ExercicioModel.PK pk = DadosDeTeste.novo(ExercicioModel.PK.class, "codEntidade", sessao.getCodEntidade(), "exercicio", ano);
		ExercicioModel exercicio = conexao.getEntityManager().find(ExercicioModel.class, pk);
		if (exercicio == null) {
			exercicio = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(ExercicioModel.class, "pk", pk));
		}
		Scp55LocalExercicioModel localExercicio = DadosDeTeste.novo(Scp55LocalExercicioModel.class, "exercicio", exercicio, "local", local);
		localExercicio.setIdLocalExercicio(proximo(conexao, "SELECT MAX(l.idLocalExercicio) FROM Scp55LocalExercicioModel l"));
		return DadosDeTeste.inserir(conexao, localExercicio);
	}

	private static Integer proximo(Conexao conexao, String jpqlMaximo) {
		Number maior = (Number) conexao.getEntityManager().createQuery(jpqlMaximo).getSingleResult();
		return maior == null ? 1 : maior.intValue() + 1;
	}
}
