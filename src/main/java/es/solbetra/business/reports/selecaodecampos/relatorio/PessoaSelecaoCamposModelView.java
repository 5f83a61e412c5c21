/*
 * Builds a flat, text-only view of one public-sector person for a field-selection report. The
 * constructor reads the person model and its physical-person record. It resolves time-dependent
 * data (cargo, forma de pagamento, nível salarial, rescisão, cessões) against the given
 * competência and stores each result as a display String. Private helpers format the compound
 * values: address, phones, e-mail, bank data and budget lines. As its last step the constructor
 * uses reflection to strip every comma and semicolon from all String fields, so values later
 * written through the setters are not stripped.
 */
package es.solbetra.business.reports.selecaodecampos.relatorio;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.sort.Ordenador;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.CboOcupacaoModel;
import es.model.sgpm.model.Scp55PessoaEmailModel;
import es.model.sgpm.model.Scp55PessoaTelefoneModel;
import es.model.sgpm.model.SgpmPessoaEntidadeClasseModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhEditalModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.integracaocontabil.SrhPessoaPublicaOrcamentoModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import es.solbetra.model.lancamento.SrhTerminoPensaoModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCessaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalTrabalhoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpPessoaPublicaCessaoType;
import es.solbetra.types.esocial.TpEsocialContratoTrabalhoType;
import es.solbetra.types.esocial.TpEsocialNaturezaEstagioType;
import es.solbetra.types.esocial.TpEsocialNivelEstagioType;
import es.solbetra.types.esocial.TpEsocialRegimeJornadaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PessoaSelecaoCamposModelView {

	/**
	 * Date formatter for dd/MM/yyyy, one per view object because SimpleDateFormat keeps mutable
	 * state; its type is not String, so remover skips it.
	 */
	private final SimpleDateFormat foramatoData = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * The id and the source model are kept alongside the derived text so callers can reach the
	 * original record; neither is a String, so remover leaves both unchanged.
	 */
	private Integer idPessoaPublica;
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * From here on most fields default to "" so that missing source data prints as blank; each
	 * String field is rewritten by remover at the end of the constructor.
	 */
	private String matricula = "";
	private String nome = "";
	private String cpf = "";
	private String rg = "";
	private String rgDataEmissao = "";
	private String rgOrgaoEmissor = "";
	private String rgUf = "";

	private String tituloEleitor = "";
	private String tituloEleitorZonaSessao = "";

	private String dataNascimento = "";
	private String naturalidade = "";
	private String sexo = "";
	private String formacao = "";

	private String estadoCivil = "";
	private String dataCasamento = "";
	private String raca = "";
	private String dificiencia = "";

	private String endereco = "";
	private String telefone = "";
	private String celular = "";
	private String email = "";

	private String tipoPessoaPublica = "";
	private String tipoPrevidencia = "";

	private String pisPasepCi = "";
	private String ctps = "";
	private String conselhoDeClasse = "";
	private String conselhoDeClasseNumero = "";
	private String cnh = "";

	private String dataNomeacao = "";
	private String dataExercicioPosse = "";
	private String dataEfetivacao = "";
	private String investidura = "";

	private String tipoVinculoEmpregaticio = "";
	private String categoriaTrabalhador = "";
	private String cargaHoraria = "";
	private String escalaTrabalho = "";
	/**
	 * Set only for servidores, to the collection returned by the servidor model; stays null for
	 * every other type.
	 */
	private Collection<SrhServidorAtsModel> listPercentualTempoServico;

	private String cargo = "";
	private String codigoCargo = "";
	private String cbo = "";
	private String cboCargo = "";

	private String orgao = "";
	private String codOrgao = "";

	private String unidade = "";
	private String codUnidade = "";

	private String local = "";
	private String codLocal = "";

	private String pagamentoEspecie = "";
	private String pagamentoBanco = "";
	private String pagamentoAgencia = "";
	private String pagamentoConta = "";
	/**
	 * The nível salarial fields have no initializer and are assigned only when the person has a
	 * nível salarial for the competência.
	 */
	private String numeroNivelSalarial;
	private String codigoTabelaNivelSalarial;

	private String valorNivelSalarial;

	private String dataRescisao = "";
	private String dataTerminoAposentadoria = "";
	private String dataTerminoPensao = "";

	private String nomePai = "";
	private String nomeMae = "";
	private String cedidoRecebido = "";
	private String terminoContrato = "";
	private String projetoAtividade;
	private String fonteRecurso;

	private String horarioDaPrimeiraJornada = "";
	/**
	 * The calculation totals and consignable amounts are never computed in this class; they keep
	 * "0.00" unless a caller sets them, and a caller-set value does not pass through the comma
	 * removal.
	 */
	private String totalDeVantagensDoCalculoMensalHomologado = "0.00";
	private String totalDeDescontosDoCalculoMensalHomologado = "0.00";
	private String totalLiquidoDoCalculoMensalHomologado = "0.00";
	
	private String valorBaseConsignavel = "0.00";
	private String valorTotalMargemConsignavel = "0.00";
	private String valorUtilizadoConsignavel = "0.00";
	private String valorDisponivelConsignavel = "0.00";
	private String tipoBeneficioAposentado = "";
	private String populacaoCobertaAtuarialAposentado = "";
	private String tipoBeneficioAtuarialAposentado = "";
	private String tipoMotivoRescisao = "";
	private String motivoRescisaoTRCT = "";
	private String motivoRescisaoRais = "";
	private String tipoMotivoTerminoAposentadoria = "";
	private String tipoMotivoTerminoPensao = "";

	private String grupoPagamento = "";

	private String grupoPessoaPublica = "";

	private String grupoAvaliacao = "";
	
	private String dataInicioMolestiaGrave = "";
	private String dataFimMolestiaGrave = "";
	private String grupoReajusteSalarial = "";
	
	private String matriculaOriginadorPensao = "";
	private String nomeOriginadorPensao = "";
	private String cpfOriginadorPensao = "";
	
	private String dataIngressoServicoPublico = "";

	/**
	 * Day counts are filled only through their setters.
	 */
	private String qtdeDiasRGPS = "";
	private String qtdeDiasRPPS = "";
	private String qtdeDiasAposentadoria = "";
	private String qtdeDiasATS = "";

	private List<SrhPessoaPublicaLocalTrabalhoModel> locaisSecundario;
	private String editalConcurso = "";
	private String ocorrenciaAgenteNocivo = "";
	/**
	 * These eSocial and benefit fields have no initializer; each is assigned only when its source
	 * is present and, for the enumerated eSocial types, when it is not NAO_ENUMERADO.
	 */
	private String categoriaTrabalhadorTabela1;
	private String tpEsocialRegimeTrabalhista;
	private String tpEsocialContratoTrabalho;
	private String tpEsocialClausulaAssecuratoria;
	private String indicacaoContratacao;
	private String tpEsocialRegimeJornada;

	private String dtOpcaoFGTS;

	private String situacaoBeneficio;
	private String tipoBeneficio;

	private String descricaoTipoBeneficiario;

	private String indicadorDeterminacaoJudicial;

	private String esocialTipoPensaoMorte;

	private String tpEsocialNaturezaEstagio;

	private String tpEsocialNivelEstagio;
	private String codPessoaJuridicaInstEnsino;
	private String nrOcupacaoEstagiario;
	private String matriculaEsocial;

	/**
	 * The competência's last day selects the cargo, forma de pagamento and rescisão in force, and
	 * the competência itself selects the nível salarial and the valid cessões. The physical-person
	 * record, sexo, raça, deficiência and tipo are dereferenced without null checks, so the person
	 * must have them.
	 */
	public PessoaSelecaoCamposModelView(final SrhPessoaPublicaModel pessoaPublica, final Competencia competencia) {
		this.pessoaPublica = pessoaPublica;
		SrhPessoaFisicaModel pessoaFisica = pessoaPublica.getPessoaFisica();
		
		idPessoaPublica = pessoaPublica.getIdPessoaPublica();
		// String.valueOf turns the matrícula into text whatever its numeric type.
		matricula = String.valueOf(pessoaPublica.getMatricula());
		matriculaEsocial = pessoaPublica.getMatriculaEsocial();
		nome = pessoaPublica.getNome();
		cpf = pessoaFisica.getCpf();
		rg = pessoaFisica.getRg();

		// Optional dates are formatted only when present, so a missing date leaves the "" default
		// instead of failing inside format.
		if (pessoaFisica.getDtEmissaoRg() != null) {
			rgDataEmissao = foramatoData.format(pessoaFisica.getDtEmissaoRg());
		}
		rgOrgaoEmissor = pessoaFisica.getDsRgEmissor();
		rgUf = pessoaFisica.getDsRgUf();
		
		// Either half is enough to build the "number/digit" text; number 123 with digit 45 gives
		// "123/45".
		if (contemInformacao(pessoaFisica.getNrTituloEleitor()) || contemInformacao(pessoaFisica.getNrTituloEleitorDigito())) {
			tituloEleitor = pessoaFisica.getNrTituloEleitor() + "/" + pessoaFisica.getNrTituloEleitorDigito();
		}
		if (contemInformacao(pessoaFisica.getNrTituloEleitorZona()) || contemInformacao(pessoaFisica.getNrTituloEleitorSecao())) {
			tituloEleitorZonaSessao = pessoaFisica.getNrTituloEleitorZona() + "/" + pessoaFisica.getNrTituloEleitorSecao();
		}
		
		dataNascimento = pessoaFisica.getDataNascimentoFormatada();
		// Naturalidade is written as "city/UF", for example "Vitória/ES".
		if (pessoaFisica.getCidadeNascimento() != null) {
			naturalidade = pessoaFisica.getCidadeNascimento().getNome() + "/" + pessoaFisica.getCidadeNascimento().getUf();
		}
		sexo = pessoaFisica.getTpSexo().getDescription();
		
		if (pessoaFisica.getFormacao() != null) {
			formacao = pessoaFisica.getFormacao().getNome();
		}
		
		if (pessoaFisica.getEstadoCivil() != null) {
			estadoCivil = pessoaFisica.getEstadoCivil().getNome();

			// The marriage date is shown only when the estado civil code equals 10 and a date
			// exists; any other code leaves it blank even if a date is stored.
			if (pessoaFisica.getEstadoCivil().getCodEstadoCivil().equals(10) && pessoaFisica.getDataCasamento() != null) {
				dataCasamento = TreatDate.formatar(pessoaFisica.getDataCasamento());
			}
		}
		raca = pessoaFisica.getTpRaca().getDescription();
		dificiencia = pessoaFisica.getTpDeficiencia().getDescription();
		
		endereco = montarEndereco(pessoaFisica);

		// The same phone collection is scanned twice, once per label; the labels are upper case
		// because recuperarTelefone upper-cases the stored type before comparing.
		telefone = recuperarTelefone(pessoaFisica.getPessoaTelefoneCollection(), "FIXO");
		celular = recuperarTelefone(pessoaFisica.getPessoaTelefoneCollection(), "CELULAR");
		email = recuperarEmail(pessoaFisica.getPessoaEmailCollection());

		tipoPessoaPublica = pessoaPublica.getTipoPessoaPublica().getDescription();
		if (pessoaPublica.getPrevidencia() != null) {
			tipoPrevidencia = pessoaPublica.getPrevidencia().getNmPrevidencia();
		}
		pisPasepCi = pessoaFisica.getNrPisPasep();
		// CTPS number and series are joined with " - " without any presence check.
		ctps = pessoaFisica.getNrCarteiraTrabalho() + " - " + pessoaFisica.getNrCarteiraTrabalhoSerie();

		// Each entity overwrites the previous one, so only the last entity in the collection's
		// iteration order is shown, with a trailing space after its name.
		if(pessoaFisica.getPessoaEntidadeClasseCollection() != null) {
			for(SgpmPessoaEntidadeClasseModel conselho : pessoaFisica.getPessoaEntidadeClasseCollection()) {
				conselhoDeClasse = conselho.getTipoEntidadeClasse().getNome() + " ";
				conselhoDeClasseNumero = conselho.getCodRegistro();
			}
		}
		cnh = pessoaFisica.getNrRegistroCnh();
		
		// A second formatter with the same pattern as foramatoData. A servidor's nomeação and
		// exercício dates are formatted without a null check, so servidores need both; every other
		// type shows its start date in both fields.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		if(pessoaPublica.isServidor()) {
			dataNomeacao = sdf.format(pessoaPublica.getAsServidor().getDtNomeacao());
			dataExercicioPosse = sdf.format(pessoaPublica.getAsServidor().getDtExercicio());
		}else {
			dataNomeacao = pessoaPublica.getDataInicioFormatada();
			dataExercicioPosse = pessoaPublica.getDataInicioFormatada();
		}
		if (pessoaPublica.getDataEfetivacao() != null) {
			dataEfetivacao = foramatoData.format(pessoaPublica.getDataEfetivacao());
		}
		if (pessoaPublica.getTpInvestidura() != null) {
			investidura = pessoaPublica.getTpInvestidura().getDescription();
		}
		if (pessoaPublica.getTpVinculoRais() != null) {
			tipoVinculoEmpregaticio = pessoaPublica.getTpVinculoRais().getDescription();
		}
		if(pessoaPublica.getCategoriaTrabSefip() != null) {
		    categoriaTrabalhador = pessoaPublica.getCategoriaTrabSefip().getNome();
        }

		if(pessoaPublica.getCargaHoraria() != null) {
			// Only the monthly hours figure of the carga horária is shown.
			cargaHoraria = pessoaPublica.getCargaHoraria().getNrCargaMensal().toString();
		}

		if(pessoaPublica.getEscalaTrabalho() != null) {
			escalaTrabalho = pessoaPublica.getEscalaTrabalho().getDescricao();
		}

		if(pessoaPublica.isServidor()) {
			SrhServidorModel servidor = pessoaPublica.getAsServidor();
			Collection<SrhServidorAtsModel> adicionaisTempoServico = servidor.getServidorAtsCollection();
			listPercentualTempoServico = adicionaisTempoServico;
		}

		// The cargo in force at the last instant of the competência wins; without one, the oldest
		// cargo in the history is used. codigoCargo falls back to "" when the cargo has no number.
		SrhCargoModel cargoPorCompetencia = pessoaPublica.getCargoPorUltimoInstanteDaCompetencia(competencia.getUltimoDia());
		CboOcupacaoModel ocupacao = null;
		if(cargoPorCompetencia != null) {
			cargo = cargoPorCompetencia.getNmCargo();
			codigoCargo = cargoPorCompetencia.getNrCargo() != null ? cargoPorCompetencia.getNrCargo() : "";
			ocupacao = cargoPorCompetencia.getOcupacao();
		}else {
			SrhCargoModel cargoModel = recuperaCargoMaisAntigo(pessoaPublica);
			if(cargoModel != null) {
				cargo = cargoModel.getNmCargo();
				codigoCargo = cargoModel.getNrCargo() != null ? cargoModel.getNrCargo(): "";
				ocupacao = cargoModel.getOcupacao();
			}
		}

		// cboCargo comes from the resolved cargo's ocupação, while cbo below comes from the
		// person's own ocupação, so the two can differ.
		if (ocupacao != null) {
			cboCargo = ocupacao.getNrOcupacao();
		}

		if(pessoaPublica.getOcupacao() != null) {
			cbo = pessoaPublica.getOcupacao().getNrOcupacao();
		}

		// Local is read from the local de exercício itself, while órgão is reached through the
		// unidade, so an órgão is shown only when a unidade exists.
		Scp55LocalExercicioModel localExercicio = pessoaPublica.getLocalExercicio();
		if (localExercicio != null) {
			if (localExercicio.getLocal() != null) {
				local = localExercicio.getLocal().getNome();
				codLocal = localExercicio.getLocal().getPk().getCodLocal().toString();
			}

			if (localExercicio.getUnidade() != null) {
				unidade = localExercicio.getUnidade().getNome();
				codUnidade = localExercicio.getUnidade().getCodUnidade().toString();

				if (localExercicio.getUnidade().getOrgao() != null) {
					orgao = localExercicio.getUnidade().getOrgao().getNome();
					codOrgao = localExercicio.getUnidade().getOrgao().getCodOrgao().toString();
				}
			}
		}

		// Payment data comes from the forma de pagamento in force on the competência's last day;
		// without one, all payment fields and grupoPagamento stay blank.
		SrhFormaPagPessoaPublicaModel formaPagamentoPessoaPublica = pessoaPublica.getFormaPagamentoPessoaPublicaVigentePorData(competencia.getUltimoDia());
		if (formaPagamentoPessoaPublica != null) {
			montarDadosPagamentoSetandoCampos(formaPagamentoPessoaPublica);
			if (formaPagamentoPessoaPublica.getGrupoPagamento() != null) {
				grupoPagamento = formaPagamentoPessoaPublica.getGrupoPagamento().getNomeGrupoPagamento();
			}
		}

		// The nível is looked up twice with the same competência. The value is formatted with two
		// decimals in the default locale, and any comma becomes a dot so the decimal mark survives
		// remover: 1234.5 formatted as "1234,50" becomes "1234.50" instead of "123450".
		if (pessoaPublica.getNivelSalarial(competencia) != null) {
			DecimalFormat fmt = new DecimalFormat("0.00");

			SrhNivelSalarialModel nivelSalarial = pessoaPublica.getNivelSalarial(competencia);
			if (nivelSalarial.getTabela() != null) {
				codigoTabelaNivelSalarial = nivelSalarial.getTabela().getNrTabelaNivelSalarial();
			}
			numeroNivelSalarial = nivelSalarial.getNrNivelSalarial();
			valorNivelSalarial = fmt.format(nivelSalarial.getValor()).replace(",", ".");
		}

		// The rescisão's motivo type is dereferenced without a check, while the TRCT and RAIS
		// motivos are shown as "code - name" only when set.
		if (pessoaPublica.getRescisao(competencia.getUltimoDia()) != null) {
			SrhRescisaoModel rescisao = pessoaPublica.getRescisao(competencia.getUltimoDia());
			dataRescisao = rescisao.getDtRescisaoFormatada();

			tipoMotivoRescisao = rescisao.getTpMotivo().getDescription();
			
			if(rescisao.getMotivoRescisaoTrct() != null){
				motivoRescisaoTRCT = rescisao.getMotivoRescisaoTrct().getCodigo() + " - " + rescisao.getMotivoRescisaoTrct().getNome();
			}
			if(rescisao.getMotivoRescisaoRais() != null){
				motivoRescisaoRais = rescisao.getMotivoRescisaoRais().getCodigo() + " - " + rescisao.getMotivoRescisaoRais().getNome();
			}
		}

		// Retirement data. The codes printed for tipo motivo, população coberta and tipo
		// beneficiário are enum ordinals, so the third constant prints as "2 - description", and
		// reordering those enums changes the numbers shown.
		if (pessoaPublica.isAposentado()) {
			SrhAposentadoModel aposentado = pessoaPublica.getAsAposentado();
			
			if (aposentado.getDataInicioMolestiaGrave() != null) {
				dataInicioMolestiaGrave = TreatDate.formatar(aposentado.getDataInicioMolestiaGrave());
			}
			if (aposentado.getDataFimMolestiaGrave() != null) {
				dataFimMolestiaGrave = TreatDate.formatar(aposentado.getDataFimMolestiaGrave());
			}
			
			SrhTerminoAposentadoriaModel terminoAposentadoria = aposentado.getUltimoTerminoAposentadoria();
			if (terminoAposentadoria != null) {
				dataTerminoAposentadoria = terminoAposentadoria.getDataTerminoFormatada();
				if (terminoAposentadoria.getTipoMotivo() != null) {
					tipoMotivoTerminoAposentadoria = terminoAposentadoria.getTipoMotivo().ordinal() + " - " + terminoAposentadoria.getTipoMotivo().getDescription();
				}
			}

			if (pessoaPublica.getAsAposentado().getTipoAposentadoria() != null){
				tipoBeneficioAposentado = pessoaPublica.getAsAposentado().getTipoAposentadoria().getCodigo() + " - " + pessoaPublica.getAsAposentado().getTipoAposentadoria().getDescricao();
			}

			if (pessoaPublica.getAsAposentado().getTipoPopulacaoCoberta() != null){
				populacaoCobertaAtuarialAposentado = pessoaPublica.getAsAposentado().getTipoPopulacaoCoberta().ordinal() + " - " + pessoaPublica.getAsAposentado().getTipoPopulacaoCoberta().getDescription();
			}

			if (pessoaPublica.getAsAposentado().getTipoBeneficiario() != null){
				tipoBeneficioAtuarialAposentado = pessoaPublica.getAsAposentado().getTipoBeneficiario().ordinal() + " - " + pessoaPublica.getAsAposentado().getTipoBeneficiario().getDescription();
			}

			if (pessoaPublica.getAsAposentado().getGrupoReajuste() != null){
				grupoReajusteSalarial = pessoaPublica.getAsAposentado().getGrupoReajuste().getDescricao();
			}

		}

		// This block runs after the retiree block. For a person flagged as both, the shared
		// moléstia grave dates and grupoReajusteSalarial therefore end with the pensioner values
		// whenever those are present.
		if (pessoaPublica.isPensionista()) {
			SrhPensionistaModel pensionista = pessoaPublica.getAsPensionista();
			
			if (pensionista.getDataInicioMolestiaGrave() != null) {
				dataInicioMolestiaGrave = TreatDate.formatar(pensionista.getDataInicioMolestiaGrave());
			}
			if (pensionista.getDataFimMolestiaGrave() != null) {
				dataFimMolestiaGrave = TreatDate.formatar(pensionista.getDataFimMolestiaGrave());
			}
			
			SrhTerminoPensaoModel terminoPensao = pensionista.getUltimoTerminoPensao();
			if (terminoPensao != null) {
				dataTerminoPensao = terminoPensao.getDataTerminoFormatada();
				if (terminoPensao.getTipoMotivoTerminoPensao() != null) {
					tipoMotivoTerminoPensao = terminoPensao.getTipoMotivoTerminoPensao().ordinal() + " - " + terminoPensao.getTipoMotivoTerminoPensao().getDescription();
				}
			}
			if (pessoaPublica.getAsPensionista().getGrupoReajuste() != null){
				grupoReajusteSalarial = pessoaPublica.getAsPensionista().getGrupoReajuste().getDescricao();
			}
			
			matriculaOriginadorPensao = TreatNull.getString(pensionista.getMatriculaServidorOriginador());
			nomeOriginadorPensao = TreatNull.getString(pensionista.getNomeServidor());
			cpfOriginadorPensao = TreatNull.getString(pensionista.getCpfServidor());

		}

		// A blank father name is normalised to "", while the mother name is copied as it comes.
		nomePai = (TreatString.isBlank(pessoaFisica.getNmPai())) ? "" : pessoaFisica.getNmPai();
		nomeMae = pessoaFisica.getNmMae();

		// Every cessão valid in the competência is appended; each description ends in a space, so
		// two valid cessões appear one after the other in the same field.
		for (SrhPessoaPublicaCessaoModel cedido : pessoaPublica.getListCessao()) {
			if (cedido.ehValidoNaCompetencia(competencia)) {
				cedidoRecebido += montarDescricaoCedidoRecebido(cedido);
			}
		}

		// The casts depend on the runtime class matching the tipo. An EMPREGADO_PUBLICO must be a
		// SrhServidorModel and an ESTAGIARIO a SrhEstagiarioModel, otherwise a ClassCastException
		// is thrown.
		if (TipoPessoaPublicaType.EMPREGADO_PUBLICO.equals(pessoaPublica.getTipoPessoaPublica())) {
			terminoContrato = ((SrhServidorModel) pessoaPublica).getDataTerminoContratoFormatada();
		} else if (TipoPessoaPublicaType.ESTAGIARIO.equals(pessoaPublica.getTipoPessoaPublica()) && ((SrhEstagiarioModel) pessoaPublica).getDtTerminoContrato() != null) {
			terminoContrato = TreatDate.formatar(((SrhEstagiarioModel) pessoaPublica).getDtTerminoContrato());
		}
		
		// Both values come from the orçamento with the latest competência; see the two helpers.
		projetoAtividade = recuperarProjetoAtividade(pessoaPublica);
		fonteRecurso = recuperarFonteDeRecurso(pessoaPublica);
		
		// Only the first jornada in list order is shown, using its description with entry and exit
		// hours.
		List<SrhJornadaTrabPessoaPublicaModel> jornadas = pessoaPublica.getJornadasTrabalho();
		if (jornadas != null && !jornadas.isEmpty()){
			horarioDaPrimeiraJornada = jornadas.iterator().next().getJornadaTrabalho().getDsJornadaTrabalhoComHrEntradaSaida();
		}
		
		locaisSecundario = pessoaPublica.getLocalSecundario();
		
		SrhEditalModel edital = pessoaPublica.getEditalConcurso();
		if(edital != null) {
			editalConcurso = edital.getNrEdital();
		}

		if(pessoaPublica.getGrupoPessoaPublicaModel() != null){
			grupoPessoaPublica=pessoaPublica.getGrupoPessoaPublicaModel().getDescricaoGrupo();
		}
		
		// Grupo de avaliação applies to servidores only and prints as "code - description".
		if(pessoaPublica.isServidor() && ((SrhServidorModel)pessoaPublica).getGrupoAvaliacao() != null){
			grupoAvaliacao = ((SrhServidorModel)pessoaPublica).getGrupoAvaliacao().getCodigo()+ " - " + ((SrhServidorModel)pessoaPublica).getGrupoAvaliacao().getDescricao();
		}

		if (pessoaPublica.getDataIngressoServicoPublico() != null) {
			dataIngressoServicoPublico = foramatoData.format(pessoaPublica.getDataIngressoServicoPublico());
		}
		
		if(pessoaPublica.getCategoriaTrabalhadorTabela1() != null){
			categoriaTrabalhadorTabela1 = (pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo() + " - " + pessoaPublica.getCategoriaTrabalhadorTabela1().getDescricao());
		}

		// An eSocial enum equal to NAO_ENUMERADO is treated like null and leaves the field
		// unassigned.
		if(pessoaPublica.getTpEsocialRegimeTrabalhista() != null &&  !TpEsocialRegimeTrabalhistaType.NAO_ENUMERADO.equals(pessoaPublica.getTpEsocialRegimeTrabalhista())){
			tpEsocialRegimeTrabalhista = (pessoaPublica.getTpEsocialRegimeTrabalhista().getCodigo() + " - " + pessoaPublica.getTpEsocialRegimeTrabalhista().getDescription());
		}
		if(pessoaPublica.getTpEsocialContratoTrabalho() != null && !TpEsocialContratoTrabalhoType.NAO_ENUMERADO.equals(pessoaPublica.getTpEsocialContratoTrabalho())){
			tpEsocialContratoTrabalho = (pessoaPublica.getTpEsocialContratoTrabalho().getValue() + " - " + pessoaPublica.getTpEsocialContratoTrabalho().getDescription());
		}

		if(pessoaPublica.getTpEsocialClausulaAssecuratoria() != null){
			tpEsocialClausulaAssecuratoria = pessoaPublica.getTpEsocialClausulaAssecuratoria().getDescription();
		}

		// TreatNull.getString lets the null case be tested before trim is called on the original
		// value.
		if(!TreatNull.getString(pessoaPublica.getIndicacaoContratacao()).isEmpty()){
			indicacaoContratacao = pessoaPublica.getIndicacaoContratacao().trim();
		}

		if(pessoaPublica.getTpEsocialRegimeJornada() != null &&  !TpEsocialRegimeJornadaType.NAO_ENUMERADO.equals(pessoaPublica.getTpEsocialRegimeJornada())){
			tpEsocialRegimeJornada = (pessoaPublica.getTpEsocialRegimeJornada().getCodigo() + " - " + pessoaPublica.getTpEsocialRegimeJornada().getDescription());
		}

		if (pessoaPublica.getDtOpcaoFGTS() != null){
			dtOpcaoFGTS = TreatDate.formatar(pessoaPublica.getDtOpcaoFGTS());
		}

		// For each benefit field, the pensioner assignment follows the retiree one, so it wins
		// when a person is both and both sources are set.
		if(pessoaPublica.isAposentado() && pessoaPublica.getAsAposentado().getSituacaoBeneficio() != null){
			situacaoBeneficio = (pessoaPublica.getAsAposentado().getSituacaoBeneficio().getValor() + " - " + pessoaPublica.getAsAposentado().getSituacaoBeneficio().getDescricao());
		}

		if(pessoaPublica.isPensionista() && pessoaPublica.getAsPensionista().getSituacaoBeneficio() != null){
			situacaoBeneficio = (pessoaPublica.getAsPensionista().getSituacaoBeneficio().getValor() + " - " + pessoaPublica.getAsPensionista().getSituacaoBeneficio().getDescricao());
		}

		if(pessoaPublica.isAposentado() && pessoaPublica.getAsAposentado().getTipoBeneficio() != null){
			tipoBeneficio = (pessoaPublica.getAsAposentado().getTipoBeneficio().getValor() + " - " + pessoaPublica.getAsAposentado().getTipoBeneficio().getDescricao());
		}

		if(pessoaPublica.isPensionista() && pessoaPublica.getAsPensionista().getTipoBeneficio() != null){
			tipoBeneficio = (pessoaPublica.getAsPensionista().getTipoBeneficio().getValor() + " - " + pessoaPublica.getAsPensionista().getTipoBeneficio().getDescricao());
		}

		if(pessoaPublica.isAposentado() && !TreatNull.getString(pessoaPublica.getAsAposentado().getDescricaoTipoBeneficiario()).isEmpty()){
			descricaoTipoBeneficiario = pessoaPublica.getAsAposentado().getDescricaoTipoBeneficiario();
		}

		if(pessoaPublica.isPensionista() && !TreatNull.getString(pessoaPublica.getAsPensionista().getDescricaoTipoBeneficiario()).isEmpty()){
			descricaoTipoBeneficiario = pessoaPublica.getAsPensionista().getDescricaoTipoBeneficiario();
		}

		if(pessoaPublica.isAposentado() && pessoaPublica.getAsAposentado().getIndicadorDeterminacaoJudicial() != null){
			indicadorDeterminacaoJudicial = (pessoaPublica.getAsAposentado().getIndicadorDeterminacaoJudicial().getValue() + " - " + pessoaPublica.getAsAposentado().getIndicadorDeterminacaoJudicial().getDescription());
		}

		if(pessoaPublica.isPensionista() && pessoaPublica.getAsPensionista().getIndicadorDeterminacaoJudicial() != null){
			indicadorDeterminacaoJudicial = (pessoaPublica.getAsPensionista().getIndicadorDeterminacaoJudicial().getValue() + " - " + pessoaPublica.getAsPensionista().getIndicadorDeterminacaoJudicial().getDescription());
		}

		if(pessoaPublica.isPensionista() && pessoaPublica.getAsPensionista().getEsocialTipoPensaoMorte() != null){
			esocialTipoPensaoMorte = (pessoaPublica.getAsPensionista().getEsocialTipoPensaoMorte().getValor() + " - " + pessoaPublica.getAsPensionista().getEsocialTipoPensaoMorte().getDescricao());
		}

		// Trainee fields: natureza prints its sigla and nível prints its value, each followed by
		// the description.
		if(pessoaPublica.isEstagiario()){
			if(((SrhEstagiarioModel)pessoaPublica).getTpEsocialNaturezaEstagio() != null && !TpEsocialNaturezaEstagioType.NAO_ENUMERADO.equals(((SrhEstagiarioModel)pessoaPublica).getTpEsocialNaturezaEstagio())){
				tpEsocialNaturezaEstagio = (((SrhEstagiarioModel)pessoaPublica).getTpEsocialNaturezaEstagio().getSigla() + " - " + ((SrhEstagiarioModel)pessoaPublica).getTpEsocialNaturezaEstagio().getDescription());
			}

			if(((SrhEstagiarioModel)pessoaPublica).getTpEsocialNivelEstagio() != null && !TpEsocialNivelEstagioType.NAO_ENUMERADO.equals(((SrhEstagiarioModel)pessoaPublica).getTpEsocialNivelEstagio())){
				tpEsocialNivelEstagio = (((SrhEstagiarioModel)pessoaPublica).getTpEsocialNivelEstagio().getValue() + " - " + ((SrhEstagiarioModel)pessoaPublica).getTpEsocialNivelEstagio().getDescription());
			}

			if(pessoaPublica.getPessoaJuridicaInstEnsino() != null){
				codPessoaJuridicaInstEnsino = (pessoaPublica.getPessoaJuridicaInstEnsino().getCodPessoa() +" - "+ pessoaPublica.getPessoaJuridicaInstEnsino().getNome());
			}

			if(((SrhEstagiarioModel)pessoaPublica).getOcupacao() != null){
				nrOcupacaoEstagiario = ((SrhEstagiarioModel)pessoaPublica).getOcupacao().descricaoOcupacao();
			}
		}

		if(pessoaPublica.getOcorrencia() != null){
			ocorrenciaAgenteNocivo = pessoaPublica.getOcorrencia().getCodigo() + " - " + pessoaPublica.getOcorrencia().getNome();
		}

		// This must remain the last step, because only values already assigned get their commas
		// and semicolons removed; anything assigned after this call keeps them.
		removerPontoVirgulaEVirgula();
	}

	/**
	 * Returns the first e-mail flagged as principal. Without one it returns the last e-mail
	 * iterated, and an empty collection gives "".
	 */
	private String recuperarEmail(Collection<Scp55PessoaEmailModel> pessoaEmailCollection) {
		String email = "";
		for (Scp55PessoaEmailModel pessoaEmail : pessoaEmailCollection) {
			if (pessoaEmail.getEhPrincipal()) {
				return pessoaEmail.getEmail();
			}
			email = pessoaEmail.getEmail();
		}
		return email;
	}

	/**
	 * Returns the number of the first phone that has a number and whose type label, upper-cased,
	 * equals tipo; gives "" when none matches. tipo must already be upper case, as in "CELULAR",
	 * because only the stored label is upper-cased.
	 */
	private String recuperarTelefone(final Collection<Scp55PessoaTelefoneModel> pessoaTelefoneCollection, final String tipo) {
		for (Scp55PessoaTelefoneModel pessoaTelefone : pessoaTelefoneCollection) {
			if (pessoaTelefone.getNumero() != null) {
                if (pessoaTelefone.getTipoTelefone().getTipoTelefone().toUpperCase().equals(tipo)) {
                    return pessoaTelefone.getNumero();
                }
            }
		}
		return "";
	}

	/**
	 * True for non-null text with at least one non-whitespace character, so "  " counts as empty.
	 */
	private Boolean contemInformacao(final String s) {
		return s != null && !s.trim().isEmpty();
	}

	/**
	 * <p>
	 * Obtém o cargo mais antigo registrado na coleção de cargos de {@link
	 * SrhPessoaPublicaModel}
	 * </p>
	 *
	 * @param pessoaPublica O pessoa pública que será consultado.
	 * @return O cargo mais antigo registrado ou {@code null} caso nunca haja
	 */
	private SrhCargoModel recuperaCargoMaisAntigo(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhPessoaPublicaCargoModel> listaCargos = pessoaPublica.getCargos();
		if (listaCargos != null && !listaCargos.isEmpty()) {
			// Sorts ascending by dtAlteracaoCargo, then by dtAtualizacao, and takes the first
			// entry's cargo; the constructor calls this only when no cargo is in force at the
			// competência.
			SrhCargoModel cargoMaisAntigo = Ordenador.ordenarAsc(listaCargos, "dtAlteracaoCargo", "dtAtualizacao")
					.get(0).getCargo();
			return cargoMaisAntigo;
		}
		return null;
	}

	/**
	 * Builds the label from the orçamento with the latest competência: its tipo, then the ordem
	 * passed through TreatString.ajustaTamanhoAEsquerda with width 3 and fill '0', then "-" and
	 * the name. Returns "" when there are no orçamentos.
	 */
	private String recuperarProjetoAtividade(SrhPessoaPublicaModel pessoaPublica) {
		String retorno = "";
		// The copy serves only the empty check; the sort below reads getOrcamentos() again.
		List<SrhPessoaPublicaOrcamentoModel> listaOrcamentos = new ArrayList<SrhPessoaPublicaOrcamentoModel>(pessoaPublica.getOrcamentos());
		if (!listaOrcamentos.isEmpty()) {
			// Descending by competenciaComoUnicoInt, so index 0 holds the newest competência.
			listaOrcamentos = Ordenador.ordenarDesc(pessoaPublica.getOrcamentos(), "competencia.competenciaComoUnicoInt");
			retorno = listaOrcamentos.get(0).getProjetoAtividade().getTipo().toString();
			retorno += TreatString.ajustaTamanhoAEsquerda(listaOrcamentos.get(0).getProjetoAtividade().getOrdem().toString(), 3, '0');
			retorno += "-" + listaOrcamentos.get(0).getProjetoAtividade().getNome();
		}
		return retorno;
	}
	
	/**
	 * Uses the same newest-orçamento choice as recuperarProjetoAtividade and renders it as
	 * "code-name"; code 100 with name "Recursos" gives "100-Recursos".
	 */
	private String recuperarFonteDeRecurso(SrhPessoaPublicaModel pessoaPublica) {
		String retorno = "";
		List<SrhPessoaPublicaOrcamentoModel> listaOrcamentos = new ArrayList<SrhPessoaPublicaOrcamentoModel>(pessoaPublica.getOrcamentos());
		if (!listaOrcamentos.isEmpty()) {
			listaOrcamentos = Ordenador.ordenarDesc(pessoaPublica.getOrcamentos(), "competencia.competenciaComoUnicoInt");
			retorno = listaOrcamentos.get(0).getFonteRecurso().getCodFonteRecurso() + "-" + listaOrcamentos.get(0).getFonteRecurso().getNome();
		}
		return retorno;
	}

	/**
	 * Builds the text from the cessão type description, "em" and the start date. It then adds "
	 * para " for cessions with or without ônus and " por " for every other type, followed by the
	 * entity name and a trailing space that separates concatenated cessões.
	 */
	private String montarDescricaoCedidoRecebido(SrhPessoaPublicaCessaoModel cedido) {
		String retorno = "";
		retorno = cedido.getTipoCessao().getDescription();
		retorno += "em " + TreatDate.formatar(cedido.getDataInicio(), "dd/MM/yyyy");

		if (TpPessoaPublicaCessaoType.CEDIDO_COM_ONUS.equals(cedido.getTipoCessao()) || TpPessoaPublicaCessaoType.CEDIDO_SEM_ONUS.equals(cedido.getTipoCessao())) {
			retorno += " para ";
		} else {
			retorno += " por ";
		}

		retorno += cedido.getNomeEntidadeCessao();

		return retorno += " ";
	}

	/**
	 * Reflection failures reach the caller as ExceptionBusiness with the original cause attached.
	 */
	private void removerPontoVirgulaEVirgula() {
		try {
			remover();
		} catch (IllegalArgumentException | IllegalAccessException e) {
			throw new ExceptionBusiness("Erro ao ler os campos da pessoa", e);
		}
	}

	/**
	 * Remove vírgulas e pontos e vírgulas de todos os campos String desta classe.
	 *
	 * @throws IllegalAccessException Da reflexão
	 */
	private void remover() throws IllegalAccessException {
		// getDeclaredFields lists every field declared by the class whatever its access; private
		// fields of this class can be read and set here without setAccessible because the
		// reflective call is made from this class.
		Field[] camposDessaClasse = getClass().getDeclaredFields();
		for (Field campo : camposDessaClasse) {
			// Only fields whose declared type is exactly String are rewritten; the id,
			// collections, list, formatter and model are skipped. The "," and ";" patterns are
			// literal in regex syntax, so "Rua A, 10; fundos" becomes "Rua A 10 fundos".
			if (campo.getType().equals(String.class)) {
				String valorDoCampo = TreatNull.getStringDeUmObject(campo.get(this));
				valorDoCampo = valorDoCampo.replaceAll(",", "");
				valorDoCampo = valorDoCampo.replaceAll(";", "");
				campo.set(this, valorDoCampo);
			}
		}
	}

	/**
	 * The espécie is always set, while banco and agência are set only when there is an agência,
	 * each with "-digit" when a digit has content. The account is set only when its number has
	 * content. Bank 1 digit 9, agência 123 digit 4 and account 5678 digit 0 give "1-9", "123-4"
	 * and "5678-0", and the dashes survive remover.
	 */
	private void montarDadosPagamentoSetandoCampos(SrhFormaPagPessoaPublicaModel formaPagamentoPessoaPublica) {
		pagamentoEspecie = formaPagamentoPessoaPublica.getTpFormaPagamento().getDescription();

		if (formaPagamentoPessoaPublica.getAgencia() != null) {
			pagamentoBanco = formaPagamentoPessoaPublica.getAgencia().getBanco().getCodBanco().toString();

			if (contemInformacao(formaPagamentoPessoaPublica.getAgencia().getBanco().getDigito())) {
				pagamentoBanco += "-" + formaPagamentoPessoaPublica.getAgencia().getBanco().getDigito();
			}

			pagamentoAgencia = formaPagamentoPessoaPublica.getAgencia().getPk().getCodAgencia().toString();

			if (contemInformacao(formaPagamentoPessoaPublica.getAgencia().getDigito())) {
				pagamentoAgencia += "-" + formaPagamentoPessoaPublica.getAgencia().getDigito();
			}
		}

		if (contemInformacao(formaPagamentoPessoaPublica.getNrContaBancaria())) {
			pagamentoConta = formaPagamentoPessoaPublica.getNrContaBancaria();

			if (contemInformacao(formaPagamentoPessoaPublica.getNrContaBancariaDigito())) {
				pagamentoConta += "-" + formaPagamentoPessoaPublica.getNrContaBancariaDigito();
			}
		}
	}

	/**
	 * Joins logradouro, número, complemento, CEP and bairro, each followed by " - " only when it
	 * is not empty, and always ends with "cidade/UF". For example "Rua A", "10", no complemento,
	 * CEP "29000000", bairro "Centro", "Vitória", "ES" give "Rua A - 10 - 29000000 - Centro -
	 * Vitória/ES".
	 */
	private String montarEndereco(SrhPessoaFisicaModel pessoaFisica) {
		StringBuilder endereco = new StringBuilder();
		String SEPARADOR = " - ";

		String logradouro = TreatNull.getString(pessoaFisica.getEndereco());
		if (!logradouro.isEmpty()) {
			endereco.append(logradouro).append(SEPARADOR);
		}

		String numeroDaResidencia = TreatNull.getString(pessoaFisica.getNumero());
		if (!numeroDaResidencia.isEmpty()) {
			endereco.append(numeroDaResidencia).append(SEPARADOR);
		}

		String complemento = TreatNull.getString(pessoaFisica.getComplemento());
		if (!complemento.isEmpty()) {
			endereco.append(complemento).append(SEPARADOR);
		}

		String cep = TreatNull.getString(pessoaFisica.getCep());
		if (!cep.isEmpty()) {
			endereco.append(cep).append(SEPARADOR);
		}

		String bairro = TreatNull.getString(pessoaFisica.getBairro());
		if (!bairro.isEmpty()) {
			endereco.append(bairro).append(SEPARADOR);
		}

		endereco.append(TreatNull.getString(pessoaFisica.getCidade()) + "/" + TreatNull.getString(pessoaFisica.getUf()));

		return endereco.toString();
	}

	public String getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getCpf() {
		return cpf;
	}

	public String getRg() {
		return rg;
	}

	public String getTituloEleitor() {
		return tituloEleitor;
	}

	public String getDataNascimento() {
		return dataNascimento;
	}

	public String getSexo() {
		return sexo;
	}

	public String getFormacao() {
		return formacao;
	}

	public String getEstadoCivil() {
		return estadoCivil;
	}

	public String getRaca() {
		return raca;
	}

	public String getDificiencia() {
		return dificiencia;
	}

	public String getEndereco() {
		return endereco;
	}

	public String getTelefone() {
		return telefone;
	}

	public String getCelular() {
		return celular;
	}

	public String getEmail() {
		return email;
	}

	public String getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public String getTipoPrevidencia() {
		return tipoPrevidencia;
	}

	public String getPisPasepCi() {
		return pisPasepCi;
	}

	public String getCtps() {
		return ctps;
	}

	public String getConselhoDeClasse() {
		return conselhoDeClasse;
	}

	public String getCnh() {
		return cnh;
	}

	/**
	 * For servidores this is the nomeação date; for other types it is the start date.
	 */
	public String getDataNomeacao() {
		return dataNomeacao;
	}

	public String getDataExercicioPosse() {
		return dataExercicioPosse;
	}

	public String getInvestidura() {
		return investidura;
	}

	public String getTipoVinculoEmpregaticio() {
		return tipoVinculoEmpregaticio;
	}

	public String getCategoriaTrabalhador() {
		return categoriaTrabalhador;
	}

	public String getCargaHoraria() {
		return cargaHoraria;
	}

	/**
	 * The cargo in force at the competência's last instant, or the oldest cargo in the history
	 * when none is in force.
	 */
	public String getCargo() {
		return cargo;
	}

	public String getCodigoCargo() {
		return codigoCargo;
	}

	public String getCbo() {
		return cbo;
	}

	public String getOrgao() {
		return orgao;
	}

	public String getUnidade() {
		return unidade;
	}
	public String getLocal() {
		return local;
	}

	public String getDataRescisao() {
		return dataRescisao;
	}

	public String getDataTerminoAposentadoria() {
		return dataTerminoAposentadoria;
	}

	public String getDataTerminoPensao() {
		return dataTerminoPensao;
	}

	public String getNomePai() {
		return nomePai;
	}

	public String getNomeMae() {
		return nomeMae;
	}
	
	/**
	 * Holds all cessões valid in the competência, concatenated; a value passed to the setter
	 * replaces it and keeps any commas.
	 */
	public String getCedidoRecebido() {
		return cedidoRecebido;
	}

	public void setCedidoRecebido(String cedidoRecebido) {
		this.cedidoRecebido = cedidoRecebido;
	}

	public String getTerminoContrato() {
		return terminoContrato;
	}

	public void setTerminoContrato(String terminoContrato) {
		this.terminoContrato = terminoContrato;
	}

	public Collection<SrhServidorAtsModel> getListPercentualTempoServico() {
		return listPercentualTempoServico;
	}

	public void setListPercentualTempoServico(Collection<SrhServidorAtsModel> listPercentualTempoServico) {
		this.listPercentualTempoServico = listPercentualTempoServico;
	}
	
	public String getDataEfetivacao() {
		return dataEfetivacao;
	}

	public void setDataEfetivacao(String dataEfetivacao) {
		this.dataEfetivacao = dataEfetivacao;
	}

	/**
	 * Assigned only when a nível salarial exists for the competência.
	 */
	public String getNumeroNivelSalarial() {
		return numeroNivelSalarial;
	}

	/**
	 * Two decimals with a dot as the decimal mark, whatever the default locale.
	 */
	public String getValorNivelSalarial() {
		return valorNivelSalarial;
	}

	public String getCodOrgao() {
		return codOrgao;
	}

	public String getCodUnidade() {
		return codUnidade;
	}

	public String getCodLocal() {
		return codLocal;
	}

	/**
	 * Tipo, padded ordem and name of the newest orçamento's projeto/atividade, or "" without
	 * orçamentos.
	 */
	public String getProjetoAtividade() {
		return projetoAtividade;
	}

	public void setProjetoAtividade(String projetoAtividade) {
		this.projetoAtividade = projetoAtividade;
	}

	public String getFonteRecurso() {
		return fonteRecurso;
	}

	public void setFonteRecurso(String fonteRecurso) {
		this.fonteRecurso = fonteRecurso;
	}

	public String getHorarioDaPrimeiraJornada() {
		return horarioDaPrimeiraJornada;
	}

	public void setHorarioDaPrimeiraJornada(String horarioDaPrimeiraJornada) {
		this.horarioDaPrimeiraJornada = horarioDaPrimeiraJornada;
	}

	public String getTotalDeVantagensDoCalculoMensalHomologado() {
		return totalDeVantagensDoCalculoMensalHomologado;
	}

	/**
	 * The three homologated totals are supplied by the caller after construction, so remover has
	 * already run and values set here keep any commas.
	 */
	public void setTotalDeVantagensDoCalculoMensalHomologado(String totalDeVantagensDoCalculoMensalHomologado) {
		this.totalDeVantagensDoCalculoMensalHomologado = totalDeVantagensDoCalculoMensalHomologado;
	}

	public String getTotalLiquidoDoCalculoMensalHomologado() {
		return totalLiquidoDoCalculoMensalHomologado;
	}

	public void setTotalLiquidoDoCalculoMensalHomologado(String totalLiquidoDoCalculoMensalHomologado) {
		this.totalLiquidoDoCalculoMensalHomologado = totalLiquidoDoCalculoMensalHomologado;
	}

	public String getTotalDeDescontosDoCalculoMensalHomologado() {
		return totalDeDescontosDoCalculoMensalHomologado;
	}

	public void setTotalDeDescontosDoCalculoMensalHomologado(String totalDeDescontosDoCalculoMensalHomologado) {
		this.totalDeDescontosDoCalculoMensalHomologado = totalDeDescontosDoCalculoMensalHomologado;
	}

	public String getCodigoTabelaNivelSalarial() {
		return codigoTabelaNivelSalarial;
	}

	public void setCodigoTabelaNivelSalarial(String codigoTabelaNivelSalarial) {
		this.codigoTabelaNivelSalarial = codigoTabelaNivelSalarial;
	}

	public String getNaturalidade() {
		return naturalidade;
	}

	public void setNaturalidade(String naturalidade) {
		this.naturalidade = naturalidade;
	}

	public String getRgDataEmissao() {
		return rgDataEmissao;
	}

	public void setRgDataEmissao(String rgDataEmissao) {
		this.rgDataEmissao = rgDataEmissao;
	}

	public String getRgOrgaoEmissor() {
		return rgOrgaoEmissor;
	}

	public void setRgOrgaoEmissor(String rgOrgaoEmissor) {
		this.rgOrgaoEmissor = rgOrgaoEmissor;
	}

	public String getRgUf() {
		return rgUf;
	}

	public void setRgUf(String rgUf) {
		this.rgUf = rgUf;
	}

	public String getTituloEleitorZonaSessao() {
		return tituloEleitorZonaSessao;
	}

	public void setTituloEleitorZonaSessao(String tituloEleitorZonaSessao) {
		this.tituloEleitorZonaSessao = tituloEleitorZonaSessao;
	}

	public String getConselhoDeClasseNumero() {
		return conselhoDeClasseNumero;
	}

	public void setConselhoDeClasseNumero(String conselhoDeClasseNumero) {
		this.conselhoDeClasseNumero = conselhoDeClasseNumero;
	}

	public String getPagamentoEspecie() {
		return pagamentoEspecie;
	}

	public void setPagamentoEspecie(String pagamentoEspecie) {
		this.pagamentoEspecie = pagamentoEspecie;
	}

	public String getPagamentoBanco() {
		return pagamentoBanco;
	}

	public void setPagamentoBanco(String pagamentoBanco) {
		this.pagamentoBanco = pagamentoBanco;
	}

	public String getPagamentoAgencia() {
		return pagamentoAgencia;
	}

	public void setPagamentoAgencia(String pagamentoAgencia) {
		this.pagamentoAgencia = pagamentoAgencia;
	}

	public String getPagamentoConta() {
		return pagamentoConta;
	}

	public void setPagamentoConta(String pagamentoConta) {
		this.pagamentoConta = pagamentoConta;
	}

	/**
	 * Holds the list returned by getLocalSecundario; it is not a String, so remover does not touch
	 * its contents.
	 */
	public List<SrhPessoaPublicaLocalTrabalhoModel> getLocaisSecundario() {
		return locaisSecundario;
	}

	public void setLocaisSecundario(List<SrhPessoaPublicaLocalTrabalhoModel> locaisSecundario) {
		this.locaisSecundario = locaisSecundario;
	}

	public String getValorUtilizadoConsignavel() {
		return valorUtilizadoConsignavel;
	}

	public void setValorUtilizadoConsignavel(String valorUtilizadoConsignavel) {
		this.valorUtilizadoConsignavel = valorUtilizadoConsignavel;
	}

	public String getValorDisponivelConsignavel() {
		return valorDisponivelConsignavel;
	}

	public void setValorDisponivelConsignavel(String valorDisponivelConsignavel) {
		this.valorDisponivelConsignavel = valorDisponivelConsignavel;
	}

	public String getValorBaseConsignavel() {
		return valorBaseConsignavel;
	}

	/**
	 * Consignable amounts also come only from callers and default to "0.00".
	 */
	public void setValorBaseConsignavel(String valorBaseConsignavel) {
		this.valorBaseConsignavel = valorBaseConsignavel;
	}

	public String getValorTotalMargemConsignavel() {
		return valorTotalMargemConsignavel;
	}

	public void setValorTotalMargemConsignavel(String valorTotalMargemConsignavel) {
		this.valorTotalMargemConsignavel = valorTotalMargemConsignavel;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public void setIdPessoaPublica(Integer idPessoaPublica) {
		this.idPessoaPublica = idPessoaPublica;
	}

	public String getTipoBeneficioAposentado() {
		return tipoBeneficioAposentado;
	}

	public void setTipoBeneficioAposentado(String tipoBeneficioAposentado) {
		this.tipoBeneficioAposentado = tipoBeneficioAposentado;
	}

	public String getPopulacaoCobertaAtuarialAposentado() {
		return populacaoCobertaAtuarialAposentado;
	}

	public void setPopulacaoCobertaAtuarialAposentado(String populacaoCobertaAtuarialAposentado) {
		this.populacaoCobertaAtuarialAposentado = populacaoCobertaAtuarialAposentado;
	}

	public String getTipoBeneficioAtuarialAposentado() {
		return tipoBeneficioAtuarialAposentado;
	}

	public void setTipoBeneficioAtuarialAposentado(String tipoBeneficioAtuarialAposentado) {
		this.tipoBeneficioAtuarialAposentado = tipoBeneficioAtuarialAposentado;
	}

	public String getTipoMotivoRescisao() {
		return tipoMotivoRescisao;
	}

	public void setTipoMotivoRescisao(String tipoMotivoRescisao) {
		this.tipoMotivoRescisao = tipoMotivoRescisao;
	}

	public String getMotivoRescisaoTRCT() {
		return motivoRescisaoTRCT;
	}

	public void setMotivoRescisaoTRCT(String motivoRescisaoTRCT) {
		this.motivoRescisaoTRCT = motivoRescisaoTRCT;
	}

	public String getMotivoRescisaoRais() {
		return motivoRescisaoRais;
	}

	public void setMotivoRescisaoRais(String motivoRescisaoRais) {
		this.motivoRescisaoRais = motivoRescisaoRais;
	}

	public String getTipoMotivoTerminoAposentadoria() {
		return tipoMotivoTerminoAposentadoria;
	}

	public void setTipoMotivoTerminoAposentadoria(String tipoMotivoTerminoAposentadoria) {
		this.tipoMotivoTerminoAposentadoria = tipoMotivoTerminoAposentadoria;
	}

	public String getTipoMotivoTerminoPensao() {
		return tipoMotivoTerminoPensao;
	}

	public void setTipoMotivoTerminoPensao(String tipoMotivoTerminoPensao) {
		this.tipoMotivoTerminoPensao = tipoMotivoTerminoPensao;
	}

	public String getGrupoPagamento() {
		return grupoPagamento;
	}

	public void setGrupoPagamento(String grupoPagamento) {
		this.grupoPagamento = grupoPagamento;
	}

	public String getGrupoPessoaPublica() {
		return grupoPessoaPublica;
	}

	public void setGrupoPessoaPublica(String grupoPessoaPublica) {
		this.grupoPessoaPublica = grupoPessoaPublica;
	}

	public String getGrupoAvaliacao() {
		return grupoAvaliacao;
	}

	public void setGrupoAvaliacao(String grupoAvaliacao) {
		this.grupoAvaliacao = grupoAvaliacao;
	}

	public String getDataInicioMolestiaGrave() {
		return dataInicioMolestiaGrave;
	}

	public void setDataInicioMolestiaGrave(String dataInicioMolestiaGrave) {
		this.dataInicioMolestiaGrave = dataInicioMolestiaGrave;
	}

	public String getDataFimMolestiaGrave() {
		return dataFimMolestiaGrave;
	}

	public void setDataFimMolestiaGrave(String dataFimMolestiaGrave) {
		this.dataFimMolestiaGrave = dataFimMolestiaGrave;
	}

	public String getGrupoReajusteSalarial() {
		return grupoReajusteSalarial;
	}

	public void setGrupoReajusteSalarial(String grupoReajusteSalarial) {
		this.grupoReajusteSalarial = grupoReajusteSalarial;
	}

	public String getMatriculaOriginadorPensao() {
		return matriculaOriginadorPensao;
	}

	public void setMatriculaOriginadorPensao(String matriculaOriginadorPensao) {
		this.matriculaOriginadorPensao = matriculaOriginadorPensao;
	}

	public String getNomeOriginadorPensao() {
		return nomeOriginadorPensao;
	}

	public void setNomeOriginadorPensao(String nomeOriginadorPensao) {
		this.nomeOriginadorPensao = nomeOriginadorPensao;
	}

	public String getCpfOriginadorPensao() {
		return cpfOriginadorPensao;
	}

	public void setCpfOriginadorPensao(String cpfOriginadorPensao) {
		this.cpfOriginadorPensao = cpfOriginadorPensao;
	}

	public String getDataIngressoServicoPublico() {
		return dataIngressoServicoPublico;
	}

	public void setDataIngressoServicoPublico(String dataIngressoServicoPublico) {
		this.dataIngressoServicoPublico = dataIngressoServicoPublico;
	}

	public String getQtdeDiasRGPS() {
		return qtdeDiasRGPS;
	}

	/**
	 * The day counts default to "" and are never derived from the person model.
	 */
	public void setQtdeDiasRGPS(String qtdeDiasRGPS) {
		this.qtdeDiasRGPS = qtdeDiasRGPS;
	}

	public String getQtdeDiasRPPS() {
		return qtdeDiasRPPS;
	}

	public void setQtdeDiasRPPS(String qtdeDiasRPPS) {
		this.qtdeDiasRPPS = qtdeDiasRPPS;
	}

	public String getQtdeDiasAposentadoria() {
		return qtdeDiasAposentadoria;
	}

	public void setQtdeDiasAposentadoria(String qtdeDiasAposentadoria) {
		this.qtdeDiasAposentadoria = qtdeDiasAposentadoria;
	}

	public String getQtdeDiasATS() {
		return qtdeDiasATS;
	}

	public void setQtdeDiasATS(String qtdeDiasATS) {
		this.qtdeDiasATS = qtdeDiasATS;
	}

	/**
	 * @return pessoaPublica que representa esse modelView!
	 */
	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	/**
	 * @param pessoaPublica which represents this modelView!
	 */
	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		// Replacing the model does not rebuild the derived Strings, which keep the values read in
		// the constructor.
		this.pessoaPublica = pessoaPublica;
	}

	public String getCategoriaTrabalhadorTabela1() {
		return categoriaTrabalhadorTabela1;
	}

	public void setCategoriaTrabalhadorTabela1(String categoriaTrabalhadorTabela1) {
		this.categoriaTrabalhadorTabela1 = categoriaTrabalhadorTabela1;
	}

	public String getTpEsocialRegimeTrabalhista() {
		return tpEsocialRegimeTrabalhista;
	}

	public void setTpEsocialRegimeTrabalhista(String tpEsocialRegimeTrabalhista) {
		this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
	}

	public String getTpEsocialContratoTrabalho() {
		return tpEsocialContratoTrabalho;
	}

	public void setTpEsocialContratoTrabalho(String tpEsocialContratoTrabalho) {
		this.tpEsocialContratoTrabalho = tpEsocialContratoTrabalho;
	}

	public String getTpEsocialRegimeJornada() {
		return tpEsocialRegimeJornada;
	}

	public void setTpEsocialRegimeJornada(String tpEsocialRegimeJornada) {
		this.tpEsocialRegimeJornada = tpEsocialRegimeJornada;
	}

	/**
	 * For a person who is both retiree and pensioner, this holds the pensioner value when one is
	 * set.
	 */
	public String getSituacaoBeneficio() {
		return situacaoBeneficio;
	}

	public void setSituacaoBeneficio(String situacaoBeneficio) {
		this.situacaoBeneficio = situacaoBeneficio;
	}

	public String getTipoBeneficio() {
		return tipoBeneficio;
	}

	public void setTipoBeneficio(String tipoBeneficio) {
		this.tipoBeneficio = tipoBeneficio;
	}

	public String getDescricaoTipoBeneficiario() {
		return descricaoTipoBeneficiario;
	}

	public void setDescricaoTipoBeneficiario(String descricaoTipoBeneficiario) {
		this.descricaoTipoBeneficiario = descricaoTipoBeneficiario;
	}

	public String getIndicadorDeterminacaoJudicial() {
		return indicadorDeterminacaoJudicial;
	}

	public void setIndicadorDeterminacaoJudicial(String indicadorDeterminacaoJudicial) {
		this.indicadorDeterminacaoJudicial = indicadorDeterminacaoJudicial;
	}

	/**
	 * Set only for pensioners, as "value - description".
	 */
	public String getEsocialTipoPensaoMorte() {
		return esocialTipoPensaoMorte;
	}

	public void setEsocialTipoPensaoMorte(String esocialTipoPensaoMorte) {
		this.esocialTipoPensaoMorte = esocialTipoPensaoMorte;
	}

	public String getTpEsocialNaturezaEstagio() {
		return tpEsocialNaturezaEstagio;
	}

	public void setTpEsocialNaturezaEstagio(String tpEsocialNaturezaEstagio) {
		this.tpEsocialNaturezaEstagio = tpEsocialNaturezaEstagio;
	}

	public String getTpEsocialNivelEstagio() {
		return tpEsocialNivelEstagio;
	}

	public void setTpEsocialNivelEstagio(String tpEsocialNivelEstagio) {
		this.tpEsocialNivelEstagio = tpEsocialNivelEstagio;
	}

	public String getCodPessoaJuridicaInstEnsino() {
		return codPessoaJuridicaInstEnsino;
	}

	public void setCodPessoaJuridicaInstEnsino(String codPessoaJuridicaInstEnsino) {
		this.codPessoaJuridicaInstEnsino = codPessoaJuridicaInstEnsino;
	}

	public String getNrOcupacaoEstagiario() {
		return nrOcupacaoEstagiario;
	}

	public void setNrOcupacaoEstagiario(String nrOcupacaoEstagiario) {
		this.nrOcupacaoEstagiario = nrOcupacaoEstagiario;
	}

	public String getDtOpcaoFGTS() {
		return dtOpcaoFGTS;
	}

	public void setDtOpcaoFGTS(String dtOpcaoFGTS) {
		this.dtOpcaoFGTS = dtOpcaoFGTS;
	}

	public String getTpEsocialClausulaAssecuratoria() {
		return tpEsocialClausulaAssecuratoria;
	}

	public void setTpEsocialClausulaAssecuratoria(String tpEsocialClausulaAssecuratoria) {
		this.tpEsocialClausulaAssecuratoria = tpEsocialClausulaAssecuratoria;
	}

	public String getIndicacaoContratacao() {
		return indicacaoContratacao;
	}

	public void setIndicacaoContratacao(String indicacaoContratacao) {
		this.indicacaoContratacao = indicacaoContratacao;
	}

	public String getMatriculaEsocial() {
		return matriculaEsocial;
	}

	public void setMatriculaEsocial(String matriculaEsocial) {
		this.matriculaEsocial = matriculaEsocial;
	}

	public String getEscalaTrabalho() {
		return escalaTrabalho;
	}

	public void setEscalaTrabalho(String escalaTrabalho) {
		this.escalaTrabalho = escalaTrabalho;
	}

	public String getEditalConcurso() {
		return editalConcurso;
	}

	public void setEditalConcurso(String editalConcurso) {
		this.editalConcurso = editalConcurso;
	}

	/**
	 * CBO of the resolved cargo, as opposed to getCbo, which reads the person's own ocupação.
	 */
	public String getCboCargo() {
		return cboCargo;
	}

	public void setCboCargo(String cboCargo) {
		this.cboCargo = cboCargo;
	}

	/**
	 * "code - name" of the occurrence, or "" when the person has none.
	 */
	public String getOcorrenciaAgenteNocivo() {
		return ocorrenciaAgenteNocivo;
	}

	public void setOcorrenciaAgenteNocivo(String ocorrenciaAgenteNocivo) {
		this.ocorrenciaAgenteNocivo = ocorrenciaAgenteNocivo;
	}

	/**
	 * Filled only when the estado civil code is 10 and a marriage date exists.
	 */
	public String getDataCasamento() {
		return dataCasamento;
	}

	public void setDataCasamento(String dataCasamento) {
		this.dataCasamento = dataCasamento;
	}
}
