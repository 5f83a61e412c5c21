/*
 * Checks that ConfiguraAtribuicoesTemporarioRegimeEspecial gives each verba it lists one
 * assignment to the temporary special-regime type, and that it leaves other types alone. The verba
 * numbers are read from the routine's own source with a regex and inserted for the session's
 * entity. INSS is already assigned to the temporary type and IRRF to the efetivo type before the
 * routine runs. The routine then runs twice, each time in its own connection and transaction, and
 * the same assertions must hold after each run.
 */
package es.solbetra.controlador.cadastrosbase;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhTpPessoaPublicaEspVerbaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class ConfiguraAtribuicoesTemporarioRegimeEspecialTest {

	@Test
	void atribuiCadaVerbaUmaVezAoTemporarioRegimeEspecial() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		// a entidade tem as verbas padrão que a rotina atribui (os números que ela lista)
		Set<Integer> numeros = new TreeSet<>();
		// Captures the first integer argument of every "instanciar(" call in the routine's source.
		// The path is relative, so the test must run from the project root.
		Matcher numero = Pattern.compile("instanciar\\((\\d+),")
				.matcher(Files.readString(Path.of("src/main/java/es/solbetra/controlador/cadastrosbase/ConfiguraAtribuicoesTemporarioRegimeEspecial.java")));
		// The TreeSet drops repeated numbers and keeps them sorted, the same order as the query in
		// atribuidas.
		while (numero.find()) {
			numeros.add(Integer.valueOf(numero.group(1)));
		}
		// Verbas and prior assignments are committed before the routine runs, so it finds them
		// through its own connection.
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			for (Integer nrVerba : numeros) {
				SrhVerbaModel verba = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhVerbaModel.class, "entidade", sessao.getEntidade(), "nrVerba", nrVerba, "nmVerba",
						"Verba " + nrVerba));
				// 22004 já está atribuída ao temporário; 22005, só ao efetivo
				if (nrVerba == DadosDeTeste.INSS || nrVerba == DadosDeTeste.IRRF) {
					atribuir(conexao, verba, nrVerba == DadosDeTeste.INSS ? TipoPessoaPublicaType.TEMPORARIO_REGIME_ESPECIAL : TipoPessoaPublicaType.EFETIVO);
				}
			}
			conexao.commitTransaction();
		}

		// A second run must leave the same rows. A duplicated assignment would show up as a
		// repeated number, because atribuidas returns one row per assignment.
		for (int vez = 0; vez < 2; vez++) {
			try (Conexao conexao = new Conexao(sessao)) {
				DaoBase dao = new DaoBase(conexao, sessao);
				dao.beginTransaction();
				new ConfiguraAtribuicoesTemporarioRegimeEspecial(dao).configurarAtribuicoes();
				dao.commitTransaction();
			}
			// Every listed verba appears exactly once, including INSS, which was assigned before
			// the first run.
			assertEquals(List.copyOf(numeros), atribuidas(sessao, TipoPessoaPublicaType.TEMPORARIO_REGIME_ESPECIAL));
			// The efetivo assignment of IRRF is untouched, and no other verba gains that type.
			assertEquals(List.of(DadosDeTeste.IRRF), atribuidas(sessao, TipoPessoaPublicaType.EFETIVO));
		}
	}

	/**
	 * Inserts through the caller's connection, so it joins the caller's open transaction.
	 */
	private static void atribuir(Conexao conexao, SrhVerbaModel verba, TipoPessoaPublicaType tipo) {
		SrhTpPessoaPublicaEspVerbaModel atribuicao = new SrhTpPessoaPublicaEspVerbaModel();
		atribuicao.setVerba(verba);
		atribuicao.setTpPessoaPublicaEsp(tipo);
		conexao.inserir(atribuicao);
	}

	/** Os números das verbas atribuídas ao tipo, uma linha por atribuição. */
	private static List<Integer> atribuidas(AuxSessionModel sessao, TipoPessoaPublicaType tipo) {
		// Sorting by nrVerba lets the result be compared with the TreeSet order using plain list
		// equality.
		try (Conexao conexao = new Conexao(sessao)) {
			return conexao.getEntityManager()
					.createQuery("SELECT a.verba.nrVerba FROM SrhTpPessoaPublicaEspVerbaModel a WHERE a.verba.entidade.codEntidade = :entidade AND a.tpPessoaPublicaEsp = :tipo"
							+ " ORDER BY a.verba.nrVerba", Integer.class)
					.setParameter("entidade", sessao.getCodEntidade()).setParameter("tipo", tipo).getResultList();
		}
	}
}
