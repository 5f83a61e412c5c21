package es.solbetra;

import es.common.business.security.AuxSessionModel;
import es.dao.Configuracao;
import es.dao.Conexao;
import es.solbetra.controlador.esocial.periodicos.EsocialEventosPeriodicosControlador;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The eSocial integration of the session's entity: its settings file (srhEsocial/esocialConfig.txt
 * in the entity's general folder), and the monthly payroll of {@link DadosDeTeste} in June of the
 * current year (outside December, where the annual period comes first), calculated, homologated and
 * with its periodic events generated, the servidor being in the eSocial category 301 (efetivo).
 */
public final class EsocialDeTeste {

	private EsocialDeTeste() {
	}

	/** A session on a new entity whose current month is June, with the eSocial settings file. */
	public static AuxSessionModel sessaoConfigurada() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		// June keeps the payroll in an ordinary month. In December the annual period would come
		// first. This must be set before `folhaHomologada` seeds the payroll for the session's
		// current month.
		sessao.setNrMesCorrente(6);
		// The folder sits under the entity's own code, so each new entity gets its own settings
		// file.
		Path pasta = Path.of(Configuracao.get("srh.pasta.geral"), String.valueOf(sessao.getCodEntidade()), "srh", "srhEsocial");
		try {
			Files.createDirectories(pasta);
			// The file is rewritten on every call. The endpoint is the loopback address, so
			// nothing leaves the machine.
			Files.writeString(pasta.resolve("esocialConfig.txt"), "{\"endpoint\": \"http://127.0.0.1/esocial\", \"chaveAcesso\": \"chave-de-teste\"}",
					StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return sessao;
	}

	/** The monthly payroll of the servidor (in the eSocial category 301) calculated and homologated. */
	public static DadosDeTeste.Folha folhaHomologada(AuxSessionModel sessao) {
		return folhaHomologada(sessao, DadosDeTeste.folhaBasica(sessao));
	}

	/** The same for the base already seeded (and added to): every matrícula of the entity in the category 301. */
	public static DadosDeTeste.Folha folhaHomologada(AuxSessionModel sessao, DadosDeTeste.Folha folha) {
		// The category goes in before the calculation, so the calculated payroll already carries
		// category 301. Only matrículas present at this moment are updated.
		categoriaEfetivo(sessao);
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		DadosDeTeste.homologar(sessao, folha);
		return folha;
	}

	/** Every matrícula of the entity in the eSocial category 301 (servidor efetivo), under the statutory regime. */
	public static void categoriaEfetivo(AuxSessionModel sessao) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhEsocialTabela1Model categoria = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhEsocialTabela1Model.class, "codigo", "301", "descricao",
					"Servidor público titular de cargo efetivo"));
			// Flushing gives the new category its id before the bulk UPDATE refers to it as a
			// parameter.
			conexao.flush();
			conexao.getEntityManager().createQuery("UPDATE SrhPessoaPublicaModel p SET p.categoriaTrabalhadorTabela1 = :categoria, p.tpEsocialRegimeTrabalhista = :regime"
					+ " WHERE p.entidade.codEntidade = :entidade").setParameter("categoria", categoria).setParameter("regime", TpEsocialRegimeTrabalhistaType.ESTATUTARIO)
					.setParameter("entidade", sessao.getCodEntidade()).executeUpdate();
			conexao.commitTransaction();
		}
	}

	/** {@link #folhaHomologada} and its monthly periodic events generated through the screen. */
	public static DadosDeTeste.Folha periodicosGerados(AuxSessionModel sessao) {
		DadosDeTeste.Folha folha = folhaHomologada(sessao);
		new EsocialEventosPeriodicosControlador(sessao).gerarPeriodicos(folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia(),
				EsocialApuracaoType.MENSAL, false);
		return folha;
	}

	/** The JSON of the envios of the entity recorded for the event, by CPF. */
	public static java.util.Map<String, String> envios(AuxSessionModel sessao, EsocialEventosPeriodicosType evento) {
		// The TreeMap orders the result by CPF, so comparisons do not depend on query order. When
		// a CPF has several envios, only the last one read is kept.
		java.util.Map<String, String> envios = new java.util.TreeMap<String, String>();
		try (Conexao conexao = new Conexao(sessao)) {
			for (Object[] envio : conexao.getEntityManager().createQuery("SELECT d.esocialPeriodico.cpf, d.dadosEnvio FROM SrhEsocialPeriodicoDadosEnvioModel d"
					+ " WHERE d.esocialPeriodico.entidade.codEntidade = :entidade AND d.esocialPeriodico.evento = :evento", Object[].class)
					.setParameter("entidade", sessao.getCodEntidade()).setParameter("evento", evento).getResultList()) {
				envios.put((String) envio[0], (String) envio[1]);
			}
		}
		return envios;
	}
}
