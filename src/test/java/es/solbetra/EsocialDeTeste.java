package es.solbetra;

import es.common.business.security.AuxSessionModel;
import es.dao.Configuracao;
import es.dao.Conexao;
import es.solbetra.controlador.esocial.periodicos.EsocialEventosPeriodicosControlador;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.esocial.SrhEsocialTabela18Model;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.tipocodigo.TpCodigoBaseComprovanteFolhaType;

import java.io.IOException;
import java.math.BigDecimal;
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
		sessao.setNrMesCorrente(6);
		Path pasta = Path.of(Configuracao.get("srh.pasta.geral"), String.valueOf(sessao.getCodEntidade()), "srh", "srhEsocial");
		try {
			Files.createDirectories(pasta);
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

	/**
	 * On the homologated monthly calculation: the vencimento as the remuneração base, two FGTS base
	 * items (5000.00 and 4000.00, verbas 9101 and 9102) and a sick leave (eSocial code 01) over the
	 * whole competência, 15 days of it paid by the entity.
	 */
	public static void baseFgtsComAfastamentoDoenca(AuxSessionModel sessao, DadosDeTeste.Folha folha) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhCalculoModel calculo = conexao.buscar(SrhCalculoModel.class, folha.idCalculoMensal);
			DadosDeTeste.campo(DadosDeTeste.buscarVerba(conexao, sessao, DadosDeTeste.VENCIMENTO), "tipoBaseComprovanteFolha", TpCodigoBaseComprovanteFolhaType.REMUNERACAO_BASE);
			for (int[] base : new int[][] { { 9101, 5000 }, { 9102, 4000 } }) {
				SrhVerbaModel verba = DadosDeTeste.verba(conexao, sessao, base[0], "Base FGTS " + base[0], TpCalculoType.MENSAL, TpVerbaType.BASE_CALCULO, "0");
				DadosDeTeste.campo(verba, "tipoBaseComprovanteFolha", TpCodigoBaseComprovanteFolhaType.BASE_FGTS);
				DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhItemCalculoModel.class, "calculo", calculo, "verba", verba, "valor", new BigDecimal(base[1]).setScale(2)));
			}
			SrhTipoAfastamentoModel tipo = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhTipoAfastamentoModel.class, "entidade", sessao.getEntidade(),
					"nrTipoAfastamento", 12, "nmTipoAfastamento", "Licença médica", "tpAfastamento", TpAfastamentoType.DOENCA.getValue(), "esocialTabela18",
					DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhEsocialTabela18Model.class, "codigo", "01"))));
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhAfastamentoModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class, folha.idServidor),
					"tipoAfastamento", tipo, "dtInicioAfastamento", folha.competencia.getPrimeiroDia(), "dtFinalAfastamento", folha.competencia.getUltimoDia()));
			conexao.commitTransaction();
		}
	}
}
