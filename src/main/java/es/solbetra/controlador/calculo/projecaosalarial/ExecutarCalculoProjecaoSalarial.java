/*
 * Runs a salary projection inside one connection opened from the session. It rejects calculation
 * types other than monthly, resolves the requested competência, queries the active registrations
 * that pass the screen filters, and hands them to the monthly calculation in simulation mode with
 * the projection percentage. The file the simulation produces is unpacked if it is zipped and
 * reduced to the outputs chosen on the form. It is then returned as a single file or as a new zip.
 * The session supplies both the connection and the entity code used in the query.
 */
package es.solbetra.controlador.calculo.projecaosalarial;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.seletor.ItemSeletor;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.zip.Compactador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.business.calculo.ResultadoProcessamentoCalculo;
import es.solbetra.business.calculo.mensal.ExecucaoCalculoMensalBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.calculo.CalculoMensalFiltroTelaModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Projeção salarial: simula o cálculo mensal das matrículas ativas que passam pelos filtros da
 * tela, com o percentual de reajuste aplicado à remuneração básica. Nada é gravado (simulação numa
 * conexão própria, desfeita ao fechar). Devolve só os arquivos de saída escolhidos na tela.
 */
public class ExecutarCalculoProjecaoSalarial {

	private final AuxSessionModel auxSession;

	public ExecutarCalculoProjecaoSalarial(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public Arquivo executar(FormularioProjecaoSalarial formulario) {
		// A null type passes and is run as monthly. Only a non-null type other than monthly is
		// rejected.
		if (formulario.getTpCalculo() != null && !TpCalculoType.MENSAL.equals(formulario.getTpCalculo())) {
			throw new ExceptionBusiness("Projeção Salarial disponível somente para o cálculo " + TpCalculoType.MENSAL.getDescription() + ".");
		}
		// The query and the simulation both use this one connection, which try-with-resources
		// closes on return or on any exception.
		try (Conexao conexao = new Conexao(auxSession)) {
			DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
			CompetenciaBO competenciaBO = new CompetenciaBO(dao);
			SrhCompetenciaModel competenciaAtual = competenciaBO.getCompetenciaAtual();
			// Needs both month and year on the form. A null month makes getValue throw before the
			// lookup runs.
			SrhCompetenciaModel competencia = competenciaBO.getCompetencia(formulario.getNrMesCompetencia().getValue(), formulario.getNrAnoCompetencia());
			if (competencia == null) {
				throw new ExceptionBusiness("Competência " + formulario.getNrMesCompetencia().getDescription() + "/" + formulario.getNrAnoCompetencia()
						+ " não cadastrada.");
			}
			List<SrhPessoaPublicaModel> matriculas = obterMatriculas(dao, formulario, competencia);
			// An empty list would make the monthly calculation take every registration.
			if (matriculas.isEmpty()) {
				throw new ExceptionBusiness("Nenhuma matrícula com os filtros informados");
			}

			ExecucaoCalculoMensalBO execucao = new ExecucaoCalculoMensalBO(dao);
			execucao.setListMatriculasParaExecucaoCalculo(matriculas);
			// Compares the single-int form of the two competências. When there is no current
			// competência, or the two differ, the simulation is given the requested one as an
			// alternative; otherwise it is left unset. Example: requested 03 and current 04 of the
			// same year differ, so competenciaAlternativa is set.
			if (competenciaAtual == null || !competencia.getCompetenciaComoUnicoInt().equals(competenciaAtual.getCompetenciaComoUnicoInt())) {
				execucao.setCompetenciaAlternativa(competencia);
			}
			CalculoMensalFiltroTelaModelView filtro = new CalculoMensalFiltroTelaModelView();
			filtro.setSimulacao(Boolean.TRUE);
			filtro.setEhProjecaoSalarial(Boolean.TRUE);
			filtro.setPercentualReajusteProjecaoSalarial(formulario.getPercentual());
			// A null result from the simulation is carried through as a null file.
			ResultadoProcessamentoCalculo resultado = execucao.processar(null, filtro);
			Arquivo arquivo = resultado == null ? null : resultado.getResultadoProcessamento();
			return filtrarArquivosDeSaida(arquivo, obterTiposSaida(formulario));
		}
	}

	/**
	 * Active registrations of the entity in the competence (started by its last day, no
	 * termination before its first day not reinstated by its last day) matching every filter
	 * given on the screen.
	 */
	@SuppressWarnings("unchecked")
	private List<SrhPessoaPublicaModel> obterMatriculas(DaoBase dao, FormularioProjecaoSalarial formulario, SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		// The LEFT JOIN keeps registrations that have no place of exercise. Once the place or unit
		// filter compares localExercicio fields, rows without one stop matching.
		consulta.concatenar(" LEFT JOIN pessoaPublica.localExercicio localExercicio ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.dataInicio <= :ultimoDia ");
		// CalculoDAO adds the termination condition with the bound ':primeiroDia'. That parameter
		// is bound below, so the two names must stay the same.
		CalculoDAO.semRescisaoEmVigor(consulta, "< :primeiroDia");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("ultimoDia", competencia.getUltimoDia());
		consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDia());
		// An empty type list adds no condition, so every type is taken.
		List<TipoPessoaPublicaType> tipos = obterTiposPessoaPublica(formulario);
		if (!tipos.isEmpty()) {
			consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:tipos) ");
			consulta.adicionarParametro("tipos", tipos);
		}
		if (formulario.getCodPessoa() != null) {
			consulta.concatenar(" AND pessoaPublica.pessoaFisica.codPessoa = :codPessoa ");
			consulta.adicionarParametro("codPessoa", formulario.getCodPessoa());
		}
		// A null or blank cargo number is ignored. Otherwise the trimmed value must match a cargo
		// linked to the registration.
		if (formulario.getNrCargo() != null && !formulario.getNrCargo().trim().isEmpty()) {
			consulta.concatenar(" AND EXISTS (SELECT 1 FROM SrhPessoaPublicaCargoModel cargoPessoa WHERE cargoPessoa.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
			consulta.concatenar("   AND cargoPessoa.cargo.nrCargo = :nrCargo) ");
			consulta.adicionarParametro("nrCargo", formulario.getNrCargo().trim());
		}
		if (formulario.getCodLocal() != null) {
			consulta.concatenar(" AND localExercicio.local.pk.codLocal = :codLocal ");
			consulta.adicionarParametro("codLocal", formulario.getCodLocal());
		}
		String unidade = formulario.getIdentificadorUnidade();
		// The unit identifier is read as a two-digit organ code, one separator character, then the
		// unit code. Example: "01.025" gives organ 1 (characters 0-1) and unit 25 (from character
		// 3). Three characters or fewer after trimming means no unit filter. Non-numeric parts
		// make Integer.valueOf throw NumberFormatException.
		if (unidade != null && unidade.trim().length() > 3) {
			consulta.concatenar(" AND localExercicio.unidade.orgao.codOrgao = :codOrgao AND localExercicio.unidade.codUnidade = :codUnidade ");
			consulta.adicionarParametro("codOrgao", Integer.valueOf(unidade.trim().substring(0, 2)));
			consulta.adicionarParametro("codUnidade", Integer.valueOf(unidade.trim().substring(3)));
		}
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		return new ArrayList<SrhPessoaPublicaModel>(dao.buscar(consulta));
	}

	/**
	 * Maps each selected item id to the TipoPessoaPublicaType constant with the same name and
	 * drops ids that match none. A null selector or no selection gives an empty list, which means
	 * no type filter.
	 */
	private List<TipoPessoaPublicaType> obterTiposPessoaPublica(FormularioProjecaoSalarial formulario) {
		List<TipoPessoaPublicaType> tipos = new ArrayList<>();
		if (formulario.getSeletorPessoaPublicaEspecifica() != null && formulario.getSeletorPessoaPublicaEspecifica().existemItensSelecionados()) {
			for (ItemSeletor item : formulario.getSeletorPessoaPublicaEspecifica().getSelecionados()) {
				for (TipoPessoaPublicaType tipo : TipoPessoaPublicaType.values()) {
					if (tipo.name().equals(item.getId())) {
						tipos.add(tipo);
					}
				}
			}
		}
		return tipos;
	}

	/** The chosen outputs; none chosen means all of them. */
	private Set<TipoSaidaProjecaoSalarialType> obterTiposSaida(FormularioProjecaoSalarial formulario) {
		Set<TipoSaidaProjecaoSalarialType> tipos = EnumSet.noneOf(TipoSaidaProjecaoSalarialType.class);
		if (formulario.getSeletorTipoSaidaProjecaoSalarial() != null && formulario.getSeletorTipoSaidaProjecaoSalarial().existemItensSelecionados()) {
			for (ItemSeletor item : formulario.getSeletorTipoSaidaProjecaoSalarial().getSelecionados()) {
				TipoSaidaProjecaoSalarialType tipo = TipoSaidaProjecaoSalarialType.getTypePorName(item.getId());
				if (tipo != null) {
					tipos.add(tipo);
				}
			}
		}
		// Unknown ids are skipped, so a selection made only of unknown ids also ends up as all
		// outputs.
		return tipos.isEmpty() ? EnumSet.allOf(TipoSaidaProjecaoSalarialType.class) : tipos;
	}

	/**
	 * The monthly simulation returns one file or a zip of several: the CSV of the calculation, the
	 * summary text and the PDF log with the warnings. Only the entries of the chosen outputs are
	 * kept; one entry is returned as it is, several go back zipped.
	 */
	private Arquivo filtrarArquivosDeSaida(Arquivo arquivo, Set<TipoSaidaProjecaoSalarialType> tipos) {
		// A null or invalid file is returned as it is, without applying the chosen outputs.
		if (arquivo == null || !arquivo.estaValido()) {
			return arquivo;
		}
		List<Arquivo> entradas = new ArrayList<>();
		// Only a name ending in .zip, in any letter case, is unpacked. Any other file is treated
		// as one entry.
		if (arquivo.getNomeArquivo() != null && arquivo.getNomeArquivo().toLowerCase().endsWith(".zip")) {
			try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(arquivo.getConteudoArquivo()))) {
				ZipEntry entrada;
				while ((entrada = zip.getNextEntry()) != null) {
					ByteArrayOutputStream conteudo = new ByteArrayOutputStream();
					zip.transferTo(conteudo);
					entradas.add(new Arquivo(entrada.getName(), conteudo.toByteArray()));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		} else {
			entradas.add(arquivo);
		}
		List<Arquivo> escolhidas = new ArrayList<>();
		for (Arquivo entrada : entradas) {
			if (tipos.contains(tipoDaSaida(entrada.getNomeArquivo()))) {
				escolhidas.add(entrada);
			}
		}
		// If no entry belongs to a chosen output, the result is null.
		if (escolhidas.isEmpty()) {
			return null;
		}
		if (escolhidas.size() == 1) {
			return escolhidas.get(0);
		}
		Compactador compactador = new Compactador();
		compactador.adicionarArquivos(escolhidas);
		return new Arquivo("Projecao_Salarial_" + TpCalculoType.MENSAL.getName().toLowerCase() + ".zip", compactador.fecharRetornandoZip());
	}

	/**
	 * Classifies by file name alone, ignoring case. A name that starts with projecao_salarial and
	 * ends in .csv is the spreadsheet, and one starting with resumoscalculo is the summary.
	 * Anything else, including a null name, counts as the processing log. Example:
	 * "Projecao_Salarial_mensal.csv" is PLANILHA_CSV and "log.pdf" is LOG_PROCESSAMENTO.
	 */
	private TipoSaidaProjecaoSalarialType tipoDaSaida(String nome) {
		String nomeMinusculo = nome == null ? "" : nome.toLowerCase();
		if (nomeMinusculo.endsWith(".csv") && nomeMinusculo.startsWith("projecao_salarial")) {
			return TipoSaidaProjecaoSalarialType.PLANILHA_CSV;
		}
		if (nomeMinusculo.startsWith("resumoscalculo")) {
			return TipoSaidaProjecaoSalarialType.RESUMO_CALCULO;
		}
		return TipoSaidaProjecaoSalarialType.LOG_PROCESSAMENTO;
	}
}
