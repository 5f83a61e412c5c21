/*
 * Builds the dependents CSV for the actuarial export: one record per pair of a family link and an
 * RPPS pessoa pública of the entity that has a non-cancelled cálculo in the chosen competência.
 * The query returns each pair as an Object array. montarRegistroPorPessoa lays out the pessoa
 * pública's identity and the dependent's personal, address and document data as width-capped
 * fields, and the tratar helpers turn optional associations and codes into text. As in the
 * contributions file, montarArquivo stores its arguments in fields that the query reads, and it
 * returns null when no pair is found.
 */
package es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatString;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.types.TpSexoType;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevRegistro;
import es.solbetra.controlador.exportacao.atuarial.sisprev.ExportacaoAtuarialSisprevUtils;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpPrevidenciaType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ExportacaoAtuarialSisprevDependentes
{

    private final String NOME_ARQUIVO = "DEPENDENTES_EX_";
    private ISessao sessao;
    private Competencia competencia;
    private ConsultaComParametros filtroPorTipoPessoaPublica;

    public Arquivo montarArquivo(ISessao sessao, Competencia competencia, ConsultaComParametros filtroPorTipoPessoaPublica, String prefixo)
    {
        this.sessao = sessao;
        this.competencia = competencia;
        this.filtroPorTipoPessoaPublica = filtroPorTipoPessoaPublica;

        List<ExportacaoAtuarialSisprevRegistro> registros = new ArrayList<ExportacaoAtuarialSisprevRegistro>();
        try (Conexao conexao = new Conexao(sessao);)
        {
            List<Object[]> pessoasObj = buscarPessoas(conexao);

            // Index 0 is the family link and index 1 the pessoa pública, following the SELECT
            // order in buscarPessoas; a person with two qualifying pessoa pública records in the
            // entity yields each dependent twice.
            for (Object[] objeto : pessoasObj)
            {
                SrhPessoaFamiliaModel pessoaFamilia = (SrhPessoaFamiliaModel) objeto[0];
                SrhPessoaPublicaModel pessoaPublica = (SrhPessoaPublicaModel) objeto[1];
                registros.add(montarRegistroPorPessoa(pessoaPublica, pessoaFamilia));
            }
        }

        if (registros.isEmpty())
        {
            return null;
        }

        // The file name follows the same pattern as the contributions file, with DEPENDENTES_EX_
        // as its fixed part.
        return new Arquivo(prefixo + "_" + NOME_ARQUIVO + competencia.getMes() + "_" + competencia.getAno() + ".CSV", ExportacaoAtuarialSisprevUtils.converterParaBytes(registros));
    }

    private ExportacaoAtuarialSisprevRegistro montarRegistroPorPessoa(SrhPessoaPublicaModel pessoaPublica, SrhPessoaFamiliaModel pessoaFamilia)
    {
        ExportacaoAtuarialSisprevRegistro registro = new ExportacaoAtuarialSisprevRegistro();
        SrhPessoaFisicaModel pessoa = pessoaPublica.getPessoaFisica();
        SrhPessoaFisicaModel dependente = pessoaFamilia.getPessoaFamiliar();

        // The first three fields identify the pessoa pública's person; every later field describes
        // the dependent or is a blank column.
        registro.adicionarCampoNumerico(pessoa.getCpf());
        registro.adicionarCampo(pessoa.getNome(), 100);
        registro.adicionarCampo(pessoa.getDataNascimento());
        registro.adicionarCampoNumerico(dependente.getCpf());
        registro.adicionarCampo(dependente.getNome(), 100);
        registro.adicionarCampo(dependente.getDataNascimento());
        registro.adicionarCampo(tratarSexo(dependente), 1);
        registro.adicionarCampo(dependente.getCep(), 20);
        registro.adicionarCampo(dependente.getEndereco(), 100);
        registro.adicionarCampo(dependente.getComplemento(), 100);
        registro.adicionarCampo(dependente.getBairro(), 100);
        registro.adicionarCampoNumerico(dependente.getNumero());
        registro.adicionarCampo(dependente.getUf(), 2);
        registro.adicionarCampo(dependente.getCidade(), 100);
        registro.adicionarCampo(dependente.getTelefone(), 15);
        registro.adicionarCampo(dependente.getCelular(), 15);
        // Blank fields with a width keep the column count and positions fixed where no data is
        // sent; this one sits between celular and email.
        registro.adicionarCampo("", 15);
        registro.adicionarCampo(dependente.getEmail(), 100);
        registro.adicionarCampo(dependente.getNmMae(), 100);
        // A blank father's name is written as an empty string instead of being passed through as
        // it is.
        registro.adicionarCampo(TreatString.isBlank(dependente.getNmPai()) ? "" : dependente.getNmPai(), 100);
        registro.adicionarCampo(tratarEstadoCivil(dependente), 100);
        registro.adicionarCampo(tratarEscolaridade(dependente), 100);
        registro.adicionarCampo("", 1);
        registro.adicionarCampo("", 1);
        registro.adicionarCampo("", 100);

        registro.adicionarCampo(tratarUfNascimento(dependente), 2);
        registro.adicionarCampo(tratarCidadeNascimento(dependente), 100);
        registro.adicionarCampoNumerico(dependente.getNrPisPasep());
        registro.adicionarCampoNumerico(dependente.getRg());
        registro.adicionarCampo(dependente.getDsRgEmissor(), 20);
        registro.adicionarCampo(dependente.getDsRgUf(), 2);
        registro.adicionarCampo(dependente.getDtEmissaoRg());
        registro.adicionarCampo(pessoaFamilia.getTpGrauParentesco().getDescription(), 20);
        registro.adicionarCampo("", 10);
        registro.adicionarCampo("", 10);
        registro.adicionarCampo("", 1);
        registro.adicionarCampo("", 20);
        registro.adicionarCampo("", 10);
        registro.adicionarCampo(tratarDependenteIrrf(pessoaFamilia), 1);
        return registro;
    }

    private String tratarDependenteIrrf(SrhPessoaFamiliaModel pessoaFamilia)
    {
        // Dependence is checked on the competência's last day, giving S when it holds then and N
        // otherwise.
        if (pessoaFamilia.isDependenteIrrfEm(competencia.getUltimoDia()))
        {
            return "S";
        }

        return "N";
    }

    private String tratarCidadeNascimento(SrhPessoaFisicaModel pessoa)
    {
        // Birth city, schooling and marital status come from LEFT JOIN FETCH, so a dependent
        // without them is still returned with a null association; these helpers turn that null
        // into an empty field.
        if (pessoa.getCidadeNascimento() == null)
        {
            return "";
        }

        return pessoa.getCidadeNascimento().getNome();
    }

    private String tratarUfNascimento(SrhPessoaFisicaModel pessoa)
    {
        // The UF of birth is read from the birth city, so no city also means an empty UF.
        if (pessoa.getCidadeNascimento() == null)
        {
            return "";
        }

        return pessoa.getCidadeNascimento().getUf();
    }

    private String tratarEscolaridade(SrhPessoaFisicaModel pessoa)
    {
        if (pessoa.getFormacao() == null)
        {
            return "";
        }

        return pessoa.getFormacao().getNome();
    }

    private String tratarEstadoCivil(SrhPessoaFisicaModel pessoa)
    {
        if (pessoa.getEstadoCivil() == null)
        {
            return "";
        }

        return pessoa.getEstadoCivil().getNome();
    }

    private String tratarSexo(SrhPessoaFisicaModel pessoa)
    {
        // Any sex other than MASC or FEM, null included, becomes a single space, which still fills
        // the one-character column.
        String sexo = " ";
        if (TpSexoType.MASC.equals(pessoa.getTpSexo()))
        {
            sexo = "M";
        }
        else if (TpSexoType.FEM.equals(pessoa.getTpSexo()))
        {
            sexo = "F";
        }
        return sexo;
    }

    private List<Object[]> buscarPessoas(Conexao conexao)
    {
        ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
        consulta.concatenar(" SELECT pessoaFamilia, pessoaPublica ");
        // Both entities are listed in FROM and tied by the codPessoa condition in WHERE, which
        // gives a row for each family link of a person paired with each of that person's pessoa
        // pública records in the entity.
        consulta.concatenar(" FROM SrhPessoaFamiliaModel pessoaFamilia, SrhPessoaPublicaModel pessoaPublica ");
        consulta.concatenar(" JOIN FETCH pessoaFamilia.pessoaFamiliar pessoaFamiliar ");

        consulta.concatenar(" JOIN pessoaPublica.previdencia previdencia ");
        // Left joins keep dependents whose optional data is missing, and the fetch loads that data
        // in this query for the tratar helpers.
        consulta.concatenar(" LEFT JOIN FETCH pessoaFamiliar.estadoCivil estadoCivil ");
        consulta.concatenar(" LEFT JOIN FETCH pessoaFamiliar.formacao formacao ");
        consulta.concatenar(" LEFT JOIN FETCH pessoaFamiliar.cidadeNascimento cidadeNascimento ");

        consulta.concatenar(" WHERE pessoaPublica.pessoaFisica.codPessoa = pessoaFamilia.pessoa.codPessoa ");
        consulta.concatenar(" AND pessoaPublica.entidade.codEntidade = :codEntidade ");
        consulta.adicionarParametro("codEntidade", sessao.getCodEntidade());

        consulta.concatenar(" AND previdencia.tpPrevidencia = :tpPrevidenciaPropria ");
        consulta.adicionarParametro("tpPrevidenciaPropria", TpPrevidenciaType.RPPS);

        // The caller's filter is appended before the EXISTS block, right after the fixed
        // conditions.
        consulta.concatenar(filtroPorTipoPessoaPublica);

        // The subquery only requires some non-cancelled cálculo in the month and year, of any
        // cálculo type, while the contributions query takes MENSAL only.
        consulta.concatenar(" AND EXISTS ( ");
        consulta.concatenar("     SELECT 1 ");
        consulta.concatenar("     FROM SrhCalculoModel calculo ");
        consulta.concatenar("     JOIN calculo.competencia competencia ");
        consulta.concatenar("     JOIN calculo.execucao execucao ");
        consulta.concatenar("     WHERE calculo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
        consulta.concatenar("     AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar("     AND competencia.nrMesCompetencia = :mes ");
        consulta.concatenar("     AND competencia.nrAnoCompetencia = :ano ");
        consulta.concatenar(" )");

        // mes and ano belong to the subquery and are bound by name after its text.
        consulta.adicionarParametro("mes", competencia.getMes());
        consulta.adicionarParametro("ano", competencia.getAno());

        return conexao.buscar(consulta);
    }

}
